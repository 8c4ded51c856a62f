package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.dialogText;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import java.net.ServerSocket;

import com.syvazo.TestApp;
import com.syvazo.config.ServerConfig;
import com.syvazo.http.ByteUtils;
import com.syvazo.nova.R;
import com.syvazo.standin.host.HostLanStandIn;
import com.syvazo.ui.ActionSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Learn mode adds the accessory that the host reports over its LAN socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TiggleDeviceFragmentTest extends AccessoryTestBase {

    private final int savedLanPort = ServerConfig.hostLanPort;
    private HostLanStandIn host;

    @After
    public void stopHost() {
        if (host != null) {
            host.stop();
        }
        ServerConfig.hostLanPort = savedLanPort;
        ActionSheet.mDismissed = true;
    }

    @Test
    public void learnedRemoteIsAddedUnderItsName() throws Exception {
        // the host hears the remote controller 01 / A0000005 each time it is triggered
        learn("01", "A0000005", 5, "Remote Controller", "Key fob", "101A0000005");
    }

    @Test
    public void learnedDoorSensorKeepsTheLeadingZerosOfItsId() throws Exception {
        // big type 0: the id 00BB0000007 is read back whole, not refused as an illegal id
        learn("0B", "B0000007", 0, "Door Window Sensor", "Back door", "00BB0000007");
    }

    @Test
    public void hostThatCannotBeReachedEndsTheScanWithItsFailure() throws Exception {
        // nothing listens on the host's LAN port
        try (ServerSocket socket = new ServerSocket(0)) {
            ServerConfig.hostLanPort = socket.getLocalPort();
        }
        ActionSheet.mDismissed = true;
        launch();
        activity.addCommonFragment(TiggleDeviceFragment.newInstance());
        final TiggleDeviceFragment learn = waitFor(TiggleDeviceFragment.class);

        click(learn, R.id.tiggle_device_scan);
        // the scan ends with its failure instead of loading on
        until(() -> !learn.isScanning);
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.learn_step_fail), dialogText());
    }

    private void learn(String stype, String plugId, int row, String typeName, String plugName, String hexId) throws Exception {
        host = new HostLanStandIn().accessory(stype, plugId).start(0);
        ServerConfig.hostLanPort = host.port();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActionSheet.mDismissed = true;
        launch();
        // the "learn" entry of the device settings' add sheet
        activity.addCommonFragment(TiggleDeviceFragment.newInstance());
        final TiggleDeviceFragment learn = waitFor(TiggleDeviceFragment.class);

        click(learn, R.id.tiggle_device_select);
        ((android.widget.ListView) learn.typePopupWindow.getContentView().findViewById(R.id.tiggle_device_list)).performItemClick(null, row, row);
        assertEquals(typeName, learn.typeNames.get(learn.currentIndex));
        click(learn, R.id.tiggle_device_scan);
        // the socket thread clears isScanning after counting a report; till then OK is ignored
        until(() -> learn.wsMessageCount == 1 && !learn.isScanning);
        // step two: trigger it once more
        ShadowDialog.getLatestDialog().findViewById(R.id.tiggle_dialog_next).performClick();
        // the second report is shown (and its id worked out) on the main thread
        until(() -> learn.wsMessageCount == 2 && learn.typeId != null && !learn.typeId.isEmpty()
                && !learn.isScanning);
        assertEquals(2, host.triggers().size());
        assertEquals(stype, host.triggers().get(0).get("stype").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tiggle_dialog_next).performClick();

        ModifyPlugsFragment name = waitFor(ModifyPlugsFragment.class);
        ((EditText) name.getView().findViewById(R.id.modify_plugs_input)).setText(plugName);
        click(name, R.id.common_bar_left_icon);

        final String id = ByteUtils.hexStrToStr64(hexId);
        until(() -> plugName.equals(cloud.store().plugins(HOST).get(id)));
        // the host's ack closes the add screens
        until(() -> top(ModifyPlugsFragment.class) == null);
    }
}
