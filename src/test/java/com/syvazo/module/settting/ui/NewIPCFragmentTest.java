package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hichip.control.HiCameraDevice;
import com.syvazo.TestApp;
import com.syvazo.nova.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** On the HiChip layer: the live view of a camera connects and shows it on line. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class NewIPCFragmentTest {

    private ActivityController<NewIPCFragment> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        HiCameraDevice.removeAll();
    }

    @Test
    public void connectsToTheCameraAndShowsItOnline() throws Exception {
        final HiCameraDevice camera = HiCameraDevice.register("HIC-000123-ABCDE", "admin", "garden1");
        String key = new JSONObject().put("pid", "HIC-000123-ABCDE").put("user", "admin")
                .put("password", "garden1").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewIPCFragment.class)
                .putExtra("id", "ipc-1").putExtra("name", "Garden").putExtra("key", key)
                .putExtra("move", true).putExtra("listen", true).putExtra("talk", true);
        controller = Robolectric.buildActivity(NewIPCFragment.class, intent).setup();
        final NewIPCFragment activity = controller.get();

        idleUntil(() -> camera.isStreaming());

        assertEquals("Garden", ((TextView) activity.findViewById(R.id.common_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ipc_control_flipper).getVisibility());
        assertTrue(activity.player.isConnect());
    }
}
