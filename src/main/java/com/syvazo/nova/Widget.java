/*
 * Drives a home-screen app widget whose buttons and title send broadcasts back to this same
 * provider. onUpdate builds the layout and gives each clickable view its own broadcast
 * PendingIntent, tagged with an "hx:" data URI holding the view id. It also fills the button
 * labels and draws the device area. onReceive either handles a custom UPDATE_ALL broadcast or
 * decodes the clicked view id. The UPDATE_ALL status extra is saved in preferences and picks how
 * the device area is drawn. A click opens the splash screen or hands an arm status to
 * WidgetService. Device name, login data and label texts are all read through PreferenceUtils.
 */
package com.syvazo.nova;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.syvazo.util.AppUtils;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.Logger;
import com.syvazo.model.LoginResponse;
import com.syvazo.module.spash.SpashActivity;
import com.syvazo.widget.WidgetService;

public class Widget extends AppWidgetProvider {

    private final String TAG = "widget";
    private final String ACTION_UPDATE_ALL = "com.syvazo.widget.UPDATE_ALL";
    private boolean updating = false;
    private int intentStatus = -1;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger.d(TAG, "LT Test : onUpdate");

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
        remoteViews.setOnClickPendingIntent(R.id.tv_arm, createPendingIntent(context, R.id.tv_arm));
        remoteViews.setOnClickPendingIntent(R.id.tv_disarm, createPendingIntent(context, R.id.tv_disarm));
        remoteViews.setOnClickPendingIntent(R.id.tv_homearm, createPendingIntent(context, R.id.tv_homearm));
        remoteViews.setOnClickPendingIntent(R.id.tv_sos, createPendingIntent(context, R.id.tv_sos));
        remoteViews.setOnClickPendingIntent(R.id.widget_title, createPendingIntent(context, R.id.widget_title));
        updateLabels(remoteViews, context);

        updating = true;
        // Reread from preferences, where onReceive stores the last UPDATE_ALL status, so a
        // periodic update draws the same device area as the last explicit refresh.
        intentStatus = PreferenceUtils.Num("widget_intent_status");
        updateWidget(remoteViews, context);
        // updateAppWidget replaces the whole layout for the given ids, unlike the partial update
        // used in onReceive.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);

        // UPDATE_ALL carries the status to draw; a missing extra gives 0, which updateWidget
        // treats like any status other than 1 or 2, by checking hasDevice.
        if (ACTION_UPDATE_ALL.equals(intent.getAction())) {
            intentStatus = intent.getIntExtra("widget_key_intent_status", 0);
            PreferenceUtils.Put("widget_intent_status", intentStatus);
            updateWidget(remoteViews, context);
        } else {
            // Any other action lands here, including the system's own widget broadcasts. Those
            // normally carry no data URI, so clickedViewId stays -1 and no case matches.
            // super.onReceive below still routes them to onUpdate, onEnabled or onDisabled.
            updating = false;

            Uri uri = intent.getData();
            int clickedViewId = -1;
            if (uri != null) {
                // Reads the id back from the URI built by createPendingIntent: for "hx:42" the
                // scheme-specific part is "42". A non-numeric part would throw
                // NumberFormatException.
                clickedViewId = Integer.parseInt(uri.getSchemeSpecificPart());
            }
            // Each arm button maps to a fixed status passed to WidgetService: arm 0, disarm 1,
            // home arm 2, sos 3. The title starts SpashActivity with FLAG_ACTIVITY_NEW_TASK, which
            // is required when starting an activity from a non-activity context.
            switch (clickedViewId) {
                case R.id.widget_title:
                    Intent newIntent = new Intent(context, SpashActivity.class);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newIntent);
                    break;
                case R.id.tv_arm:
                    Logger.d(TAG, "LT Test : onReceive touch img_arm");
                    clickArmStatus(context, 0);
                    break;
                case R.id.tv_disarm:
                    Logger.d(TAG, "LT Test : onReceive touch img_disarm");
                    clickArmStatus(context, 1);
                    break;
                case R.id.tv_homearm:
                    Logger.d(TAG, "LT Test : onReceive touch img_homearm");
                    clickArmStatus(context, 2);
                    break;
                case R.id.tv_sos:
                    Logger.d(TAG, "LT Test : onReceive ");
                    clickArmStatus(context, 3);
                    break;
            }
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, Widget.class);
        // A partial update applies only the changes recorded on this fresh RemoteViews to every
        // instance of this provider, so a click branch that sets nothing leaves the drawn widget
        // as it was.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        Logger.d(TAG, "LT Test : onEnabled");
        new PreferenceUtils(context);
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        Logger.d(TAG, "LT Test : onDisabled");
        // Runs when the last widget instance is removed, so the service that carries out arm
        // commands is stopped with it.
        Intent intent = new Intent(context, WidgetService.class);
        context.stopService(intent);
        super.onDisabled(context);
    }

    private PendingIntent createPendingIntent(Context context, int viewId) {
        Intent intent = new Intent();
        intent.setClass(context, Widget.class);
        // Every PendingIntent uses request code 0, so this per-view data URI is what makes the
        // intents differ. Without it FLAG_UPDATE_CURRENT would hand back one shared PendingIntent,
        // and every button would report the last view id set.
        Uri data = Uri.parse("hx:" + viewId);
        intent.setData(data);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Does nothing unless hasDevice finds a logged-in user and a current device name. Otherwise
     * the status travels to WidgetService as the service_status extra through
     * AppUtils.startService.
     */
    public void clickArmStatus(Context context, int status) {
        if (!hasDevice(context))
            return;
        Logger.d(TAG, "LT Test : clickArmStatus, status is " + status);
        Intent intent = new Intent(context, WidgetService.class);
        intent.putExtra("service_status", status);
        AppUtils.startService(intent);
    }

    private void updateWidget(RemoteViews remoteViews, Context context) {
        Logger.d(TAG, "LT Test updateWidget ");
        // Status 1 shows the device name with both the offline and no-device views visible, and 2
        // only rewrites the button labels. Anything else, including the 0 default and the -1
        // initial value, shows or hides the no-device view according to hasDevice.
        switch (intentStatus) {
            case 1:
                remoteViews.setTextViewText(R.id.tv_title, PreferenceUtils.Str("widget_current_device_name"));
                remoteViews.setViewVisibility(R.id.tv_device_offline, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.widget_noDevice, View.VISIBLE);
                break;
            case 2:
                updateLabels(remoteViews, context);
                break;
            default:
                updating = true;
                Logger.d(TAG, "LT Test : onReceive update_all");
                if (!hasDevice(context)) {
                    // With no device the title is blanked and the offline marker hidden, so only
                    // the no-device view shows.
                    remoteViews.setTextViewText(R.id.tv_title, "");
                    remoteViews.setViewVisibility(R.id.widget_noDevice, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.tv_device_offline, View.INVISIBLE);
                } else {
                    remoteViews.setTextViewText(R.id.tv_title, PreferenceUtils.Str("widget_current_device_name"));
                    remoteViews.setViewVisibility(R.id.widget_noDevice, View.INVISIBLE);
                }
                break;
        }

    }

    /**
     * TextUtils.isEmpty covers both null and "", so a missing key yields "" rather than null for
     * setTextViewText.
     */
    public String getLocalText(String sharedpreferencesKey) {
        String text = "";
        if (TextUtils.isEmpty(PreferenceUtils.Str(sharedpreferencesKey)))
            return text;
        else
            return PreferenceUtils.Str(sharedpreferencesKey);
    }

    /**
     * Three checks must all pass: a stored user_key must exist, its JSON must parse into a
     * LoginResponse with a non-empty uid, and the current device name must be non-empty.
     */
    private boolean hasDevice(Context context) {
        if (!PreferenceUtils.Exists("user_key"))
            return false;
        LoginResponse loginResponse = JSON.parseObject(PreferenceUtils.SGet("user_key"), LoginResponse.class);
        if (TextUtils.isEmpty(loginResponse.getResult().getUid())) {
            return false;
        }

        if (!PreferenceUtils.Exists("widget_current_device_name") || TextUtils.isEmpty(PreferenceUtils.Str("widget_current_device_name")))
            return false;

        return true;
    }

    /**
     * Label texts are read from preferences on every call, so changed strings appear on the next
     * update or status-2 refresh.
     */
    private void updateLabels(RemoteViews remoteViews, Context context) {

        remoteViews.setTextViewText(R.id.tv_arm, getLocalText("widget_string_arm"));
        remoteViews.setTextViewText(R.id.tv_homearm, getLocalText("widget_string_homearm"));
        remoteViews.setTextViewText(R.id.tv_disarm, getLocalText("widget_string_disarm"));
        remoteViews.setTextViewText(R.id.tv_sos, getLocalText("widget_string_sos"));
        remoteViews.setTextViewText(R.id.tv_device_offline, getLocalText("widget_string_offline_device"));
    }


}
