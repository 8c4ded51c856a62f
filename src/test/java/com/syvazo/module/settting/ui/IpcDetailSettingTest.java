package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.tap;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCameraDevice;
import com.syvazo.TestApp;
import com.syvazo.model.IPCData;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.IPCXiaoHeiWifiSetting;
import com.syvazo.ui.WifiListFragment;
import com.syvazo.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On the HiChip layer: flip, motion detection and time zone set on the camera's settings are read back from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class IpcDetailSettingTest extends CameraScreenTestBase {

    private IPCData connectedCamera() {
        final IPCListFragment list = push(IPCListFragment.newInstance(), IPCListFragment.class);
        until(() -> list.newIpcList != null && list.newIpcList.size() == 1
                && list.newIpcList.get(0).getStatue() == 4 && list.newIpcList.get(0).getDisplayParma() != null);
        return list.newIpcList.get(0);
    }

    /** Opens the camera's settings as ModifyASKPlugsFragment does. */
    private IpcDetailSetting openSettings(IPCData data) {
        IpcDetailSetting settings = IpcDetailSetting.newInstance();
        settings.setData(data);
        return push(settings, IpcDetailSetting.class);
    }

    @Test
    public void flipMotionDetectionAndTimeZoneAreReadBackFromTheCamera() throws Exception {
        HiCameraDevice camera = HiCameraDevice.register("HIC-000444-SHEDS", "admin", "shed44");
        cloud.store().addCamera(HOST, JsonParser.parseString("{\"id\":\"!I00F3A4\",\"name\":\"Shed\","
                + "\"pid\":\"HIC-000444-SHEDS\",\"user\":\"admin\",\"password\":\"shed44\"}").getAsJsonObject());

        IpcDetailSetting settings = openSettings(connectedCamera());
        IOSSwitch horizontal = (IOSSwitch) settings.getView().findViewById(R.id.horizontal_flip_btn);
        assertFalse(horizontal.isOn());
        tap(horizontal);
        IOSSwitch motion = (IOSSwitch) settings.getView().findViewById(R.id.motion_detect_btn);
        assertFalse(motion.isOn());
        tap(motion);
        settings.getView().findViewById(R.id.sync_timezone_text).performClick();
        until(() -> camera.getReceived(12550).size() == 1 && camera.getReceived(28950).size() == 1
                && camera.getReceived(20738).size() == 1);

        // a new session reads the camera's settings again
        activity.removeAllCommonFragment();
        idle();
        IpcDetailSetting reopened = openSettings(connectedCamera());
        assertTrue(((IOSSwitch) reopened.getView().findViewById(R.id.horizontal_flip_btn)).isOn());
        assertFalse(((IOSSwitch) reopened.getView().findViewById(R.id.vertical_flip_btn)).isOn());
        until(() -> ((IOSSwitch) reopened.getView().findViewById(R.id.motion_detect_btn)).isOn());
        assertEquals(TimeUtils.getCurrentTimeZone(), new HiChipDefines.HI_P2P_S_TIME_ZONE(camera.read(28951)).s32GMTDiff);
    }

    @Test
    public void cameraJoinsTheNetworkChosenFromItsScannedList() throws Exception {
        HiCameraDevice camera = HiCameraDevice.register("HIC-000445-LOFTS", "admin", "loft45");
        camera.addVisibleNetwork("Neighbour", 40, 4, 1, 0);
        camera.addVisibleNetwork("HomeNet", 80, 4, 6, 0);
        cloud.store().addCamera(HOST, JsonParser.parseString("{\"id\":\"!I00F3A5\",\"name\":\"Loft\","
                + "\"pid\":\"HIC-000445-LOFTS\",\"user\":\"admin\",\"password\":\"loft45\"}").getAsJsonObject());
        IPCListFragment list = push(IPCListFragment.newInstance(), IPCListFragment.class);
        until(() -> list.newIpcList != null && list.newIpcList.size() == 1 && list.newIpcList.get(0).getStatue() == 4);

        // the camera's name opens its editor, whose "more settings" opens the camera's settings
        list.ipcListview.getAdapter().getView(1, null, list.ipcListview).findViewById(R.id.ipc_item_name).performClick();
        until(() -> top(ModifyASKPlugsFragment.class) != null);
        top(ModifyASKPlugsFragment.class).getView().findViewById(R.id.modify_plugs_more_setting).performClick();
        until(() -> top(IpcDetailSetting.class) != null);
        top(IpcDetailSetting.class).getView().findViewById(R.id.ipc_wifi_setting).performClick();
        until(() -> top(WifiListFragment.class) != null
                && top(WifiListFragment.class).getView().findViewById(R.id.choose_phone_zone_listview) != null
                && ((ListView) top(WifiListFragment.class).getView().findViewById(R.id.choose_phone_zone_listview)).getCount() == 2);
        ListView networks = (ListView) top(WifiListFragment.class).getView().findViewById(R.id.choose_phone_zone_listview);
        networks.performItemClick(null, 1, 1);
        until(() -> top(IPCXiaoHeiWifiSetting.class) != null);

        View form = top(IPCXiaoHeiWifiSetting.class).getView();
        assertEquals("HomeNet", ((TextView) form.findViewById(R.id.ipc_wifi_name)).getText().toString());
        ((TextView) form.findViewById(R.id.ipc_wifi_password)).setText("netpass9");
        ((TextView) form.findViewById(R.id.ipc_wifi_re_password)).setText("netpass9");
        form.findViewById(R.id.common_bar_left).performClick();
        until(() -> top(IPCXiaoHeiWifiSetting.class) == null && top(IpcDetailSetting.class) == null
                && top(ModifyASKPlugsFragment.class) != null);
        assertEquals("HomeNet", camera.getWifiSsid());
        assertEquals("netpass9", camera.getWifiKey());
    }
}
