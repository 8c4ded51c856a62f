package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.tap;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvazo.TestApp;
import com.syvazo.http.ByteUtils;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;

import hsl.p2pipcam.nativecaller.P2PCamera;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** On the hsl P2P layer, from the camera list: flip and motion detection, Wi-Fi, recordings, the live view's settings menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class HslVidoFragmentTest extends CameraScreenTestBase {

    @After
    public void removeCameras() {
        P2PCamera.removeAll();
    }

    private P2PCamera cameraOnHost(String hexId, String devId, String pwd) throws Exception {
        P2PCamera camera = P2PCamera.register(devId, pwd);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", "ipc-" + devId);
        entry.addProperty("name", "Porch");
        // the QR text of the camera: its accessory id (dtype 3, stype 1F), the key "devId:pwd", no sound-wave set-up
        entry.addProperty("ipcdata", ByteUtils.getSC(new JSONObject().put("id", ByteUtils.hexStrToStr64(hexId))
                .put("key", com.crypto.CodecHelper.Encrypt(devId + ":" + pwd)).put("wave", 0).toString()));
        entry.addProperty("pwd", pwd);
        cloud.store().addCamera(HOST, entry);
        return camera;
    }

    /** Opens the camera list and waits until the P2P camera is on line with its settings read. */
    private IPCListFragment openList() {
        final IPCListFragment list = push(IPCListFragment.newInstance(), IPCListFragment.class);
        until(() -> list.oldIpcList != null && list.oldIpcList.size() == 1 && list.oldIpcList.get(0).getStatue() == 1
                && list.oldIpcList.get(0).getAlarmParamJSONObject() != null
                && list.oldIpcList.get(0).getCamParamJSONObject() != null);
        return list;
    }

    /** The camera's row: section 0 (HiChip cameras) is empty, so its header, then section 1's header. */
    private static View cameraRow(IPCListFragment list) {
        return list.ipcListview.getAdapter().getView(2, null, list.ipcListview);
    }

    private static int setting(P2PCamera camera, int getId, String key) {
        try {
            return new JSONObject(camera.getParam(getId)).optInt(key);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(P2PCamera camera, int getId, String key) {
        try {
            return new JSONObject(camera.getParam(getId)).optString(key);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private IpcDetailSetting openSettings(IPCListFragment list) {
        cameraRow(list).findViewById(R.id.ipc_item_name).performClick();
        until(() -> top(ModifyPlugsFragment.class) != null);
        top(ModifyPlugsFragment.class).getView().findViewById(R.id.modify_plugs_more_setting).performClick();
        until(() -> top(IpcDetailSetting.class) != null);
        return top(IpcDetailSetting.class);
    }

    private HslVidoFragment openVideo(IPCListFragment list) {
        cameraRow(list).findViewById(R.id.ipc_item_video).performClick();
        until(() -> top(HslVidoFragment.class) != null);
        return top(HslVidoFragment.class);
    }

    @Test
    public void flipAndMotionDetectionAreReadBackFromTheCamera() throws Exception {
        final P2PCamera camera = cameraOnHost("31F0A000781", "P2P-000781", "porch81");
        IPCListFragment list = openList();

        IpcDetailSetting settings = openSettings(list);
        assertFalse(((IOSSwitch) settings.getView().findViewById(R.id.horizontal_flip_btn)).isOn());
        tap(settings.getView().findViewById(R.id.horizontal_flip_btn));
        activity.removeToFragment(IPCListFragment.class.getName());
        idle();
        HslVidoFragment video = openVideo(list);
        assertFalse(((IOSSwitch) video.getView().findViewById(R.id.ipc_motion_switch)).isOn());
        tap(video.getView().findViewById(R.id.ipc_motion_switch));
        until(() -> setting(camera, 8229, "flip") == 2 && setting(camera, 8216, "motion_armed") == 1);

        // a new list connects again and reads the camera's settings
        activity.removeAllCommonFragment();
        idle();
        list = openList();
        assertTrue(((IOSSwitch) openVideo(list).getView().findViewById(R.id.ipc_motion_switch)).isOn());
        activity.removeToFragment(IPCListFragment.class.getName());
        idle();
        settings = openSettings(list);
        assertTrue(((IOSSwitch) settings.getView().findViewById(R.id.horizontal_flip_btn)).isOn());
        assertFalse(((IOSSwitch) settings.getView().findViewById(R.id.vertical_flip_btn)).isOn());
    }

    @Test
    public void recordingsListOpensAFileInThePlayer() throws Exception {
        P2PCamera camera = cameraOnHost("31F0A000782", "P2P-000782", "porch82");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        camera.addRecording("rec_recent.h264", format.format(new Date(now - 20 * 60 * 1000L)), 50000);
        camera.addRecording("rec_older.h264", format.format(new Date(now - 4 * 3600 * 1000L)), 70000);
        IPCListFragment list = openList();

        openVideo(list).getView().findViewById(R.id.play_video).performClick();
        until(() -> top(RecordListFragment.class) != null && top(RecordListFragment.class).records != null
                && top(RecordListFragment.class).records.size() == 2);
        RecordListFragment records = top(RecordListFragment.class);
        // under an hour old, and between three and six hours old
        assertEquals("rec_recent.h264", records.groupedRecords.get(0).get(0).getFile().getName());
        assertEquals("rec_older.h264", records.groupedRecords.get(2).get(0).getFile().getName());

        // row 0 is the first section's header
        records.recordListView.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("rec_recent.h264", started.getStringExtra("fileName"));
        assertEquals(50000, started.getIntExtra("fileSize", 0));
        assertEquals(list.oldIpcList.get(0).getUserid(), started.getLongExtra("userID", 0));
    }

    @Test
    public void liveViewMenuArmsMotionDetectionAndListsTheRecordings() throws Exception {
        P2PCamera camera = cameraOnHost("31F0A000784", "P2P-000784", "porch84");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        camera.addRecording("rec_0900.h264", today + " 09:00:00", 90000);
        IPCListFragment list = openList();

        list.ipcListview.performItemClick(cameraRow(list), 2, 2);
        ActivityController<IPCFragment> live = Robolectric.buildActivity(IPCFragment.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        until(() -> live.get().findViewById(R.id.ipc_control_flipper).getVisibility() == View.VISIBLE);
        live.get().findViewById(R.id.common_bar_setting).performClick();
        tap(live.get().settingDialog.findViewById(R.id.motion_detect_btn));
        until(() -> setting(camera, 8216, "motion_armed") == 1 && live.get().progressDialog == null);

        live.get().settingDialog.findViewById(R.id.play_record_cell).performClick();
        ActivityController<RecordSearchActivity> search = Robolectric.buildActivity(RecordSearchActivity.class,
                shadowOf(live.get()).getNextStartedActivity()).setup();
        ListView records = (ListView) search.get().findViewById(R.id.pull_refresh_list);
        until(() -> records.getAdapter().getCount() == 1);
        assertEquals(today + " 09:00:00", ((TextView) records.getAdapter().getView(0, null, records)).getText().toString());
        search.pause().stop().destroy();
        live.pause().stop().destroy();
    }

    @Test
    public void motionSwitchOpenedBeforeTheAlarmParamsStillReachesTheCamera() throws Exception {
        P2PCamera camera = cameraOnHost("31F0A000785", "P2P-000785", "porch85");
        IPCListFragment list = openList();
        // the settings as a camera view opens them while the camera's alarm params have not come in
        IPCSettingFragment settings = push(IPCSettingFragment.newInstance(new IPCSettingFragment.IPCSettingArgs()
                .setUserid(list.oldIpcList.get(0).getUserid()).setConnect(true)), IPCSettingFragment.class);
        tap(settings.getView().findViewById(R.id.motion_detect_btn));
        until(() -> setting(camera, 8216, "motion_armed") == 1);
    }

    @Test
    public void cameraJoinsANetworkOfItsScannedList() throws Exception {
        final P2PCamera camera = cameraOnHost("31F0A000783", "P2P-000783", "porch83");
        camera.addVisibleNetwork("HomeNet", 4, 6);
        IPCListFragment list = openList();

        openSettings(list).getView().findViewById(R.id.ipc_wifi_setting).performClick();
        until(() -> top(IPCWifiSetting.class) != null);
        View form = top(IPCWifiSetting.class).getView();
        ((TextView) form.findViewById(R.id.ipc_wifi_password)).setText("homepass2");
        ((TextView) form.findViewById(R.id.ipc_wifi_re_password)).setText("homepass2");
        // a network the camera does not see is refused
        ((TextView) form.findViewById(R.id.ipc_wifi_name)).setText("Elsewhere");
        form.findViewById(R.id.common_bar_left).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.failed_try_again),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("", text(camera, 8211, "ssid"));

        ((TextView) form.findViewById(R.id.ipc_wifi_name)).setText("HomeNet");
        form.findViewById(R.id.common_bar_left).performClick();
        until(() -> top(IPCWifiSetting.class) == null && "HomeNet".equals(text(camera, 8211, "ssid")));
        assertEquals("homepass2", text(camera, 8211, "wpa_psk"));
        assertEquals(1, setting(camera, 8211, "enable"));
    }
}
