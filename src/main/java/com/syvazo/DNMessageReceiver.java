/*
 * Handles JPush broadcasts. It parses the JSON extra, builds a MainActivity intent that carries
 * the push fields, and shows a notification. When a user login is stored, it then acts on cmdtype:
 * TASK_ARM posts a self-test event, and RESET_DEVICE, or UPDATE_CONTACT with code 1, removes that
 * device from the cached login and shifts the saved current_device index. ONLINE_STATE posts a
 * DeviceOnlineEvent. Static fields carry the notification manager, content intent and last
 * notification from onReceive into showNotification and across broadcasts. A push without img gets
 * a plain notification; with img, NotificationImageTask gets a big-picture builder.
 */
package com.syvazo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.syvazo.config.ServerConfig;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.DeviceOnlineEvent;
import com.syvazo.model.LoginResponse;
import com.syvazo.model.SelfTestEvent;
import com.syvazo.model.UserDeviceListChangeEvent;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.nova.R;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.Logger;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DNMessageReceiver extends BroadcastReceiver {
    /**
     * These are static, so they outlive each receiver instance.
     */
    private static Notification notification = null;
    private static NotificationManager notificationManager = null;
    private static PendingIntent contentIntent = null;
    private static Intent mainIntent = null;
    /**
     * The id is fixed, so each plain notification replaces the one before it.
     */
    private static int notificationId = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.i("onReceive", "DNMessageReceiver:onReceive");
        // The manager is fetched only while no plain notification has been built yet. After that,
        // later broadcasts reuse the stored manager.
        if (notification == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        JSONObject Json = null;
        try {
            // The JPush extra is a JSON string. A missing extra or bad JSON throws, and the catch
            // logs it and drops the whole push.
            Json = new JSONObject(intent.getExtras().get("cn.jpush.android.EXTRA").toString());

            mainIntent = new Intent(context, MainActivity.class);
            // SINGLE_TOP lets a MainActivity already on top receive the intent instead of a new
            // instance being started.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            mainIntent.putExtra("deviceid", JsonUtils.getString(Json, "deviceid"));
            mainIntent.putExtra("cmdtype", JsonUtils.getString(Json, "cmdtype"));
            mainIntent.putExtra("sound", JsonUtils.getString(Json, "sound"));
            mainIntent.putExtra("devicename", JsonUtils.getString(Json, "devicename"));
            mainIntent.putExtra("code", JsonUtils.getInt(Json, "code"));
            mainIntent.putExtra("img", JsonUtils.getString(Json, "img"));
            mainIntent.putExtra("cn.jpush.android.ALERT", intent.getExtras().get("cn.jpush.android.ALERT").toString());
            mainIntent.putExtra("pluginname", JsonUtils.getString(Json, "pluginname"));
            mainIntent.putExtra("pluginid", JsonUtils.getString(Json, "pluginid"));
            mainIntent.putExtra("category", JsonUtils.getString(Json, "category"));
            mainIntent.putExtra("subcategory", JsonUtils.getString(Json, "subcategory"));
            // A random request code gives each push its own PendingIntent. With a shared code,
            // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier, still-shown
            // notification.
            contentIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The notification is shown before the login check, so it appears even when no user is
            // stored.
            showNotification(context, intent.getExtras().get("cn.jpush.android.ALERT").toString(), Json);

            String userkey = PreferenceUtils.SGet("user_key");

            // With no cached login there is no device list to update, so handling stops here.
            if (TextUtils.isEmpty(userkey)) {
                return;
            }

            LoginResponse loginResponse = JSON.parseObject(userkey, LoginResponse.class);

            // Json.getString throws when cmdtype is absent, and the outer catch ends handling
            // after the notification has been shown.
            String cmdtype = Json.getString("cmdtype");

            if ("TASK_ARM".equals(cmdtype)) {
                EventBus.getDefault().post(new SelfTestEvent(SelfTestEvent.PUSH_TASK));
            }

            // optInt gives 0 when code is absent, so handling continues to the device checks.
            int code = Json.optInt("code");
            // Worked cases: RESET_DEVICE removes the device whatever the code; UPDATE_CONTACT
            // removes it only when code is 1; TASK_ARM posts its event above and skips both
            // branches.
            if (!TextUtils.isEmpty(cmdtype) && (cmdtype.equals("RESET_DEVICE") || (cmdtype.equals("UPDATE_CONTACT") && code == 1))) {
                for (int i = 0; i < loginResponse.getResult().getDevice().size(); i++) {
                    if (loginResponse.getResult().getDevice().get(i).getDeviceid().equals(Json.getString("deviceid"))) {
                        // The index is moved so it still points at the same device. With devices
                        // [A,B,C] and current 2 (C), removing A at 0 sets current to 1, which is
                        // still C. Removing the current device resets it to 0. Removing a later
                        // one leaves it unchanged.
                        int current = PreferenceUtils.Num("current_device");
                        if (i == current) {
                            PreferenceUtils.Put("current_device", 0);
                        } else if (i < current) {
                            PreferenceUtils.Put("current_device", current - 1);
                        }
                        // The loop breaks right after the removal because later indexes have
                        // shifted.
                        loginResponse.getResult().getDevice().remove(i);
                        // The change goes to UserManager and the preference store before the event
                        // is posted, so listeners read the updated list.
                        UserManager.getInstance().setUser(loginResponse);
                        PreferenceUtils.SPut("user_key", loginResponse);
                        EventBus.getDefault().post(new UserDeviceListChangeEvent());
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(cmdtype) && cmdtype.equals("ONLINE_STATE")) {
                EventBus.getDefault().post(new DeviceOnlineEvent());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the notification with the device name as title and the JPush alert as text. The sound
     * comes from a raw resource named by the push.
     */
    private void showNotification(Context context, String message, JSONObject Json) throws JSONException {
        String devicename = JsonUtils.getString(Json, "devicename");
        String sound = JsonUtils.getString(Json, "sound");
        String img = JsonUtils.getString(Json, "img");
        String channelId = context.getResources().getString(R.string.app_name);
        Logger.i("onReceive", "onReceive");
        // getIdentifier returns 0 when no raw resource has that name, which gives a uri ending in
        // "/0".
        int id = context.getResources().getIdentifier(sound, "raw", context.getPackageName());
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
        // JPush's own displayed notifications are cleared before this one is shown.
        JPushInterface.clearAllNotifications(context);
        try {

            String msgDetailUrl = null;
            if (TextUtils.isEmpty(img) == true) {

                // From O onward, sound, vibration and lights are set on a channel whose id is the
                // app name. Once a channel exists, re-creating it with the same id does not change
                // its sound.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, SyvaZoApplication.getAppContext().getResources().getString(R.string.app_name), importance);
                    notificationChannel.enableVibration(true);
                    notificationChannel.enableLights(true);
                    notificationChannel.setSound(uri, new AudioAttributes.Builder().build());
                    notificationManager.createNotificationChannel(notificationChannel);

                    notification = new Notification.Builder(context, channelId)
                            .setAutoCancel(true)
                            .setContentTitle(devicename)
                            .setContentText(message)
                            .setContentIntent(contentIntent)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setWhen(System.currentTimeMillis())
                            .setChannelId(channelId)
                            .build();
                } else {
                    // Before O the sound comes from setSound.
                    notification = new Notification.Builder(context)
                            .setAutoCancel(true)
                            .setContentTitle(devicename)
                            .setContentText(message)
                            .setDefaults(Notification.DEFAULT_VIBRATE)
                            .setContentIntent(contentIntent)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setWhen(System.currentTimeMillis())
                            .setSound(uri)
                            .build();
                }

                // Replaces all flags with FLAG_AUTO_CANCEL alone.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(notificationId, notification);

            } else {
                // Image pushes get a URL from ByteUtils built on doorbellHost plus img. Posting is
                // left to NotificationImageTask, which gets the builder, the URL and the
                // big-picture style. This builder sets no channel id.
                msgDetailUrl = ByteUtils.privateDownloadUrlWithDeadline(ServerConfig.doorbellHost + img);
                Notification.BigPictureStyle style = new Notification.BigPictureStyle();
                style.setBigContentTitle(devicename);
                style.setSummaryText(message);


                Notification.Builder builder = new Notification.Builder(context)
                        .setAutoCancel(true)
                        .setContentTitle(devicename)
                        .setContentText(message)
                        .setDefaults(2)
                        .setContentIntent(contentIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setWhen(System.currentTimeMillis())
                        .setSound(uri);

                NotificationImageTask downloader = new NotificationImageTask(SyvaZoApplication.getAppContext(), builder, msgDetailUrl, style);
                downloader.execute();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
