package com.syvazo.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.settting.ui.DoorBellCapListFragment;
import com.syvazo.module.settting.ui.ImageDialog;
import com.syvazo.nova.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

/** A doorbell push, opened from its notification, pops up the capture; its button opens the capture list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainActivityPushTest extends HomeScreenTestBase {

    private final String doorbellHost = ServerConfig.doorbellHost;

    @After
    public void restoreHost() {
        ServerConfig.doorbellHost = doorbellHost;
    }

    @Test
    public void doorbellPushShowsItsCaptureAndOpensTheCaptureList() throws Exception {
        ServerConfig.doorbellHost = "http://127.0.0.1:" + cloud.port() + "/";
        // the doorbell put its picture on the picture host
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        cloud.store().addFile("bell/front-1.jpg", jpeg.toByteArray());

        // JPush hands the push to the app as its broadcast
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        push.addCategory("com.syvazo.nova");
        push.setPackage(app.getPackageName());
        push.putExtra("cn.jpush.android.EXTRA", "{\"deviceid\":\"" + HOST + "\",\"cmdtype\":\"DOORBELL_CAPTURE\","
                + "\"devicename\":\"Home\",\"code\":1,\"img\":\"bell/front-1.jpg\"}");
        push.putExtra("cn.jpush.android.ALERT", "Someone is at the front door");
        app.sendBroadcast(push);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(1000) != null);

        // the user taps it: MainActivity, on top, gets its intent
        controller.newIntent(shadowOf(shadowOf(manager).getNotification(1000).contentIntent).getSavedIntent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ImageDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Someone is at the front door", ((TextView) popup.findViewById(R.id.dialog_hint)).getText().toString());
        ImageView capture = popup.findViewById(R.id.img_view);
        waitFor(() -> capture.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) capture.getDrawable()).getBitmap().getWidth());

        popup.findViewById(R.id.cancel_btn).performClick();
        waitFor(() -> find(DoorBellCapListFragment.class) != null);
        assertTrue(!popup.isShowing());
    }
}
