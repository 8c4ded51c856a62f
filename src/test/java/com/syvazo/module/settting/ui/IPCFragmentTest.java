package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.assertForegroundOnAChannel;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syvazo.TestApp;
import com.syvazo.http.ByteUtils;
import com.syvazo.nova.R;

import hsl.p2pipcam.activity.BridgeService;
import hsl.p2pipcam.nativecaller.P2PCamera;

import org.json.JSONObject;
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

import java.util.List;

/** On the hsl P2P layer: live view of an old camera and panning it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class IPCFragmentTest {

    private ServiceController<BridgeService> bridge;
    private ActivityController<IPCFragment> controller;

    @Before
    public void setUp() {
        bridge = Robolectric.buildService(BridgeService.class).create();
        assertForegroundOnAChannel(bridge.get());
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        bridge.destroy();
        P2PCamera.removeAll();
    }

    /** The QR text a P2P camera carries: its id (dtype 3, stype 1F) and the key "devId:pwd". */
    static String cameraKey(String devId, String pwd) throws Exception {
        String id = ByteUtils.hexStrToStr64("31F0A0000001");
        return ByteUtils.getSC(new JSONObject().put("id", id)
                .put("key", com.crypto.CodecHelper.Encrypt(devId + ":" + pwd)).toString());
    }

    private IPCFragment open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPCFragment.class)
                .putExtra("data", key).putExtra("name", "Porch");
        controller = Robolectric.buildActivity(IPCFragment.class, intent).setup();
        return controller.get();
    }

    private static void touch(View v, int action) {
        touch(v, action, 1);
    }

    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, 1, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Holds pan-left until the camera turns, ends the touch with this action, waits for the stop code. */
    private static void panLeftUntil(IPCFragment activity, P2PCamera camera, int endAction) {
        activity.findViewById(R.id.ipc_control_move).performClick();
        View left = activity.findViewById(R.id.ipc_control_move_left);
        touch(left, MotionEvent.ACTION_DOWN);
        idleUntil(() -> camera.getPtzCommands().contains(4));
        touch(left, endAction);
        idleUntil(() -> {
            List<Integer> sent = camera.getPtzCommands();
            return sent.get(sent.size() - 1) == 5;
        });
    }

    @Test
    public void liveViewConnectsAndPanReachesTheCamera() throws Exception {
        final P2PCamera camera = P2PCamera.register("P2P-000777", "porch7");
        final IPCFragment activity = open(cameraKey("P2P-000777", "porch7"));

        idleUntil(() -> activity.findViewById(R.id.ipc_control_flipper).getVisibility() == View.VISIBLE);
        assertTrue(activity.player.isConnect());

        panLeftUntil(activity, camera, MotionEvent.ACTION_UP);
    }

    @Test
    public void aTapAfterASwipeLeavesTheCameraStill() throws Exception {
        final P2PCamera camera = P2PCamera.register("P2P-000780", "porch0");
        final IPCFragment activity = open(cameraKey("P2P-000780", "porch0"));
        idleUntil(() -> activity.player.isConnect());

        touch(activity.glView, MotionEvent.ACTION_DOWN, 10);
        touch(activity.glView, MotionEvent.ACTION_MOVE, 300);
        touch(activity.glView, MotionEvent.ACTION_UP, 300);
        idleUntil(() -> camera.getPtzCommands().contains(4));
        touch(activity.glView, MotionEvent.ACTION_DOWN, 10);
        touch(activity.glView, MotionEvent.ACTION_UP, 10);
        idle();
        assertEquals(1, camera.getPtzCommands().size());
    }

    @Test
    public void panWhoseGestureIsCancelledStopsTheCamera() throws Exception {
        final P2PCamera camera = P2PCamera.register("P2P-000779", "porch9");
        final IPCFragment activity = open(cameraKey("P2P-000779", "porch9"));

        idleUntil(() -> activity.findViewById(R.id.ipc_control_flipper).getVisibility() == View.VISIBLE);
        // a parent view takes the gesture over, so no release comes
        panLeftUntil(activity, camera, MotionEvent.ACTION_CANCEL);
    }

    @Test
    public void cameraBackOnItsFactoryPasswordGetsTheKeysPassword() throws Exception {
        // reset camera: admin with an empty password
        final P2PCamera camera = P2PCamera.register("P2P-000778", "");
        final IPCFragment activity = open(cameraKey("P2P-000778", "porch8"));

        idleUntil(() -> "porch8".equals(camera.getAdminPassword()));
        assertTrue(activity.player.isConnect());
    }

    @Test
    public void liveViewAndItsControlsComeBackAfterPlayRecord() throws Exception {
        P2PCamera.register("P2P-000776", "porch6");
        final IPCFragment activity = open(cameraKey("P2P-000776", "porch6"));
        idleUntil(() -> activity.findViewById(R.id.ipc_control_flipper).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.common_bar_setting).performClick();
        activity.settingDialog.findViewById(R.id.play_record_cell).performClick();
        // the record search screen covers the live view, then the user comes back
        controller.pause().stop();
        controller.restart().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ipc_control_flipper).getVisibility());
    }

    @Test
    public void cameraRefusingBothPasswordsClosesTheLiveView() throws Exception {
        P2PCamera.register("P2P-000779", "other9");
        final IPCFragment activity = open(cameraKey("P2P-000779", "porch9"));

        idleUntil(activity::isFinishing);
    }
}
