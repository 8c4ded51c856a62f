package com.syvazo;

import static com.syvazo.UiDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.syvazo.model.LoginResponse;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.user.UserManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** JPush pushes reach DNMessageReceiver as the JPush broadcast: shown as notifications, device changes applied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DNMessageReceiverTest {

    @After
    public void tearDown() {
        UserManager.getInstance().setUser(null);
    }

    @Test
    public void alarmPushRaisesNotificationOpeningMainActivityOnItsHost() {
        Application app = push("{\"deviceid\":\"host-1\",\"cmdtype\":\"ALARM\",\"devicename\":\"Home\",\"code\":1}");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1000);
        assertNotNull(notification);
        assertEquals("Alarm at Home", shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("host-1", opens.getStringExtra("deviceid"));
        assertEquals("ALARM", opens.getStringExtra("cmdtype"));
    }

    @Test
    public void resetDevicePushDropsTheSelectedHostFromTheStoredLogin() {
        storeTwoHostsWithTheSecondSelected();

        push("{\"deviceid\":\"host-2\",\"cmdtype\":\"RESET_DEVICE\",\"devicename\":\"Office\",\"code\":0}");

        LoginResponse stored = JSON.parseObject(PreferenceUtils.SGet("user_key"), LoginResponse.class);
        assertEquals(1, stored.getResult().getDevice().size());
        assertEquals("host-1", stored.getResult().getDevice().get(0).getDeviceid());
        assertEquals(0, PreferenceUtils.Num("current_device"));
        assertEquals(1, UserManager.getInstance().getUser().getResult().getDevice().size());
    }

    @Test
    public void resetDevicePushBeforeTheSelectedHostKeepsItSelected() {
        storeTwoHostsWithTheSecondSelected();

        push("{\"deviceid\":\"host-1\",\"cmdtype\":\"RESET_DEVICE\",\"devicename\":\"Home\",\"code\":0}");

        LoginResponse stored = JSON.parseObject(PreferenceUtils.SGet("user_key"), LoginResponse.class);
        assertEquals("host-2", stored.getResult().getDevice().get(PreferenceUtils.Num("current_device")).getDeviceid());
    }

    private static void storeTwoHostsWithTheSecondSelected() {
        PreferenceUtils.SPut("user_key", "{\"result\":{\"uid\":\"alice\",\"device\":"
                + "[{\"deviceid\":\"host-1\"},{\"deviceid\":\"host-2\"}]}}");
        PreferenceUtils.Put("current_device", 1);
    }

    /** Sends the broadcast JPush sends for a push with these extras. */
    private static Application push(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        push.addCategory("com.syvazo.nova");
        push.setPackage(app.getPackageName());
        push.putExtra("cn.jpush.android.EXTRA", extra);
        push.putExtra("cn.jpush.android.ALERT", "Alarm at Home");
        app.sendBroadcast(push);
        idle();
        return app;
    }
}
