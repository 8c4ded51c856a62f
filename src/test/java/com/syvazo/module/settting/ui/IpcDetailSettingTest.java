package com.syvazo.module.settting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonParser;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCameraDevice;
import com.syvazo.TestApp;
import com.syvazo.model.IPCData;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 23 on the HiChip layer: flip and time zone set on the camera's settings are read back from it. */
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

    private static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2, 2, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    @Test
    public void flipAndTimeZoneAreReadBackFromTheCamera() throws Exception {
        HiCameraDevice camera = HiCameraDevice.register("HIC-000444-SHEDS", "admin", "shed44");
        cloud.store().addCamera(HOST, JsonParser.parseString("{\"id\":\"!I00F3A4\",\"name\":\"Shed\","
                + "\"pid\":\"HIC-000444-SHEDS\",\"user\":\"admin\",\"password\":\"shed44\"}").getAsJsonObject());

        IpcDetailSetting settings = openSettings(connectedCamera());
        IOSSwitch horizontal = (IOSSwitch) settings.getView().findViewById(R.id.horizontal_flip_btn);
        assertFalse(horizontal.isOn());
        tap(horizontal);
        settings.getView().findViewById(R.id.sync_timezone_text).performClick();
        until(() -> camera.getReceived(12550).size() == 1 && camera.getReceived(28950).size() == 1);

        // a new session reads the camera's settings again
        activity.removeAllCommonFragment();
        idle();
        IpcDetailSetting reopened = openSettings(connectedCamera());
        assertTrue(((IOSSwitch) reopened.getView().findViewById(R.id.horizontal_flip_btn)).isOn());
        assertFalse(((IOSSwitch) reopened.getView().findViewById(R.id.vertical_flip_btn)).isOn());
        assertEquals(TimeUtils.getCurrentTimeZone(), new HiChipDefines.HI_P2P_S_TIME_ZONE(camera.read(28951)).s32GMTDiff);
    }
}
