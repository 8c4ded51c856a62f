package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hichip.control.HiCameraDevice;
import com.syvazo.TestApp;
import com.syvazo.model.ScanQREvent;
import com.syvazo.nova.R;
import com.syvazo.ui.IPCXiaoHeiWifiSetting;
import com.syvazo.ui.WifiListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** On the HiChip layer: a camera set up over its own access point is added to the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ApStepIpcFragmentTest extends CameraScreenTestBase {

    private static final String CODE = "!I00F3B1";

    /**
     * Scans the camera's code from the device settings, reaches it over its access point and tells
     * it the home network from its scanned list.
     */
    private HiCameraDevice sendHomeNetwork() {
        HiCameraDevice camera = HiCameraDevice.register("HIC-000601-GATES", "admin", "gate601");
        camera.addVisibleNetwork("HomeNet", 80, 4, 6, 0);
        JsonObject code = new JsonObject();
        code.addProperty("pid", "HIC-000601-GATES");
        code.addProperty("user", "admin");
        code.addProperty("password", "gate601");
        code.addProperty("ap", true);
        cloud.store().registerCamera(CODE, code);

        push(DeviceSettingFragment.newInstance(), DeviceSettingFragment.class);
        // what the scanner posts for the camera's QR code
        EventBus.getDefault().post(new ScanQREvent(false, CODE));
        until(() -> top(ApStepIpcFragment.class) != null);
        top(ApStepIpcFragment.class).getView().findViewById(R.id.ipc_ap_next).performClick();

        until(() -> top(WifiListFragment.class) != null && ((ListView) top(WifiListFragment.class).getView()
                .findViewById(R.id.choose_phone_zone_listview)).getCount() == 1);
        ((ListView) top(WifiListFragment.class).getView().findViewById(R.id.choose_phone_zone_listview))
                .performItemClick(null, 0, 0);
        until(() -> top(IPCXiaoHeiWifiSetting.class) != null);
        View form = top(IPCXiaoHeiWifiSetting.class).getView();
        ((TextView) form.findViewById(R.id.ipc_wifi_password)).setText("homepass1");
        ((TextView) form.findViewById(R.id.ipc_wifi_re_password)).setText("homepass1");
        form.findViewById(R.id.common_bar_left).performClick();
        return camera;
    }

    @Test
    public void scannedCameraJoinsTheHomeNetworkAndIsAdded() throws Exception {
        HiCameraDevice camera = sendHomeNetwork();

        // back on the home network, the camera is named and stored on the host
        until(() -> top(ModifyASKPlugsFragment.class) != null);
        assertEquals("HomeNet", camera.getWifiSsid());
        assertEquals("homepass1", camera.getWifiKey());
        View add = top(ModifyASKPlugsFragment.class).getView();
        ((EditText) add.findViewById(R.id.modify_plugs_input)).setText("Gate");
        add.findViewById(R.id.common_bar_left_icon).performClick();
        until(() -> cloud.store().camera(HOST, CODE) != null && top(ModifyASKPlugsFragment.class) == null);
        JsonObject stored = cloud.store().camera(HOST, CODE);
        assertEquals("Gate", stored.get("name").getAsString());
        assertEquals("HIC-000601-GATES", stored.get("pid").getAsString());
    }

    @Test
    public void cameraNotBackAfterAMinuteOffersARetry() throws Exception {
        HiCameraDevice camera = sendHomeNetwork();
        // the camera does not make it onto the home network
        camera.setOnline(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialogV2 && dialog.isShowing());
        assertEquals(activity.getString(R.string.ipc_connect_fail),
                ((TextView) dialog.findViewById(R.id.alert_dialog_content)).getText().toString());
        assertNull(top(ModifyASKPlugsFragment.class));

        camera.setOnline(true);
        dialog.findViewById(R.id.alert_dialog_ok).performClick();
        until(() -> top(ModifyASKPlugsFragment.class) != null);
    }
}
