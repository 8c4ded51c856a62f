package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.nova.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

import hsl.p2pipcam.activity.BridgeService;
import hsl.p2pipcam.nativecaller.DeviceSDK;
import hsl.p2pipcam.nativecaller.P2PCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** On the hsl P2P layer: the recordings of a day on the camera's card, and playing one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RecordSearchActivityTest {

    private ServiceController<BridgeService> bridge;
    private ActivityController<RecordSearchActivity> search;
    private ActivityController<RecordPlayActivity> play;

    @Before
    public void setUp() {
        bridge = Robolectric.buildService(BridgeService.class).create();
    }

    @After
    public void tearDown() {
        if (play != null) {
            play.pause().stop().destroy();
        }
        if (search != null) {
            search.pause().stop().destroy();
        }
        bridge.destroy();
        P2PCamera.removeAll();
    }

    @Test
    public void listsTheDaysRecordingsAndPlaysOne() throws Exception {
        P2PCamera camera = P2PCamera.register("P2P-000901", "yard01");
        // the session the live view holds
        final long userId = DeviceSDK.createDevice("admin", "yard01", "", 0, "P2P-000901", 1);
        DeviceSDK.openDevice(userId);
        idle();

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        camera.addRecording("rec_0800.h264", today + " 08:00:00", 200000);
        camera.addRecording("rec_0700.h264", today + " 07:00:00", 100000);
        camera.addRecording("rec_old.h264", "2001-01-01 07:00:00", 100000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordSearchActivity.class)
                .putExtra("userID", userId);
        search = Robolectric.buildActivity(RecordSearchActivity.class, intent).setup();
        final RecordSearchActivity activity = search.get();

        final ListView list = (ListView) activity.findViewById(R.id.pull_refresh_list);
        until(() -> list.getAdapter().getCount() == 2);
        // newest first
        assertEquals(today + " 08:00:00",
                ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("rec_0700.h264", started.getStringExtra("fileName"));
        play = Robolectric.buildActivity(RecordPlayActivity.class, started).setup();
        final NumberProgressBar bar = (NumberProgressBar) play.get().findViewById(R.id.seekBar);
        until(() -> bar.getProgress() > 0);
        assertEquals(100000, bar.getMax());
    }
}
