package com.syvazo.module.settting;

import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCameraDevice;
import com.syvazo.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** On the HiChip layer: a recording on the camera's card plays to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class XiaoHeiRecordPlayActivityTest {

    private ActivityController<XiaoHeiRecordPlayActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        HiCameraDevice.removeAll();
    }

    @Test
    public void recordingPlaysFromTheCameraToItsEnd() throws Exception {
        HiCameraDevice camera = HiCameraDevice.register("HIC-000555-YARDS", "admin", "yard55");
        long start = 1700000000000L;
        long end = start + 4000;
        camera.addRecording(start, end, 4096);
        // the extras XiaoHeiRecordListFragment gives the player for a file
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiaoHeiRecordPlayActivity.class)
                .putExtra("pid", "HIC-000555-YARDS").putExtra("user", "admin").putExtra("password", "yard55")
                .putExtra("st", HiChipDefines.STimeDay.parseContent(start))
                .putExtra("pb_time", end - start).putExtra("start_time", start).putExtra("end_time", end);
        controller = Robolectric.buildActivity(XiaoHeiRecordPlayActivity.class, intent).setup();
        final XiaoHeiRecordPlayActivity activity = controller.get();

        until(() -> activity.seekBar.getProgress() > 0);
        assertFalse(activity.playbackEnded);
        until(() -> activity.playbackEnded);
    }
}
