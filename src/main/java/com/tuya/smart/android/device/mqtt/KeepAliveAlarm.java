/*
 * Keeps an MQTT connection alive using an AlarmManager broadcast that wakes the device and calls
 * MqttModel.connect() when it fires. start registers the receiver, builds the PendingIntent and
 * schedules the first alarm. schedule arms one more single-shot alarm. stop cancels the alarm and
 * unregisters the receiver.
 */
package com.tuya.smart.android.device.mqtt;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.tuya.smart.security.device.MqttModel;

public class KeepAliveAlarm {

    public static final String INTENT_ACTION_KEEP_ALIVE = "com.tuya.intent.action.KEEP_ALIVE";

    static final String TAG = "KeepAliveAlarm";

    MqttModel mMqttModel;
    private Context mContext;
    private PendingIntent pendingIntent;
    private BroadcastReceiver alarmReceiver;

    /**
     * Volatile so that stop, which may run on another thread, sees whether start registered the
     * receiver.
     */
    private volatile boolean hasStarted = false;

    public KeepAliveAlarm(Context context, MqttModel model) {
        mContext = context;
        mMqttModel = model;
        alarmReceiver = new AlarmReceiver(this);
    }

    public void start() {
        // The receiver must be registered before the alarm can fire, or the broadcast would go
        // unheard.
        mContext.registerReceiver(alarmReceiver, new IntentFilter(INTENT_ACTION_KEEP_ALIVE));

        pendingIntent = PendingIntent
                .getBroadcast(mContext, 0, new Intent(INTENT_ACTION_KEEP_ALIVE), PendingIntent.FLAG_UPDATE_CURRENT);
        // First ping comes 1.5 s after start. schedule needs pendingIntent, so it must not be
        // called before start.
        schedule(1500);

        hasStarted = true;
    }

    public void stop() {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Null before start has ever run, so the cancel is skipped then.
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
        Log.d(TAG, "Unregister alarmreceiver");
        if (hasStarted) {
            hasStarted = false;
            try {
                // Unregistering a receiver that isn't registered throws IllegalArgumentException,
                // which is caught and ignored here.
                mContext.unregisterReceiver(alarmReceiver);
            } catch (IllegalArgumentException e) {

            }
        }
    }

    public void schedule(long delayInMilliseconds) {
        // Wall-clock target, matching RTC_WAKEUP. For example, a delay of 1500 at time T fires
        // near T + 1500.
        final long nextAlarmInMilliseconds = System.currentTimeMillis() + delayInMilliseconds;
        Log.d(TAG, "Schedule next alarm at " + nextAlarmInMilliseconds);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // set arms a single alarm, so each further ping needs another schedule call.
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmInMilliseconds, pendingIntent);
    }

    static class AlarmReceiver extends BroadcastReceiver {

        final KeepAliveAlarm keepAliveAlarm;

        AlarmReceiver(KeepAliveAlarm keepAliveAlarm) {
            this.keepAliveAlarm = keepAliveAlarm;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_ALARM_COUNT defaults to -1 here when the intent lacks it.
            Log.d(TAG, "Ping " + intent.getIntExtra(AlarmManager.EXTRA_ALARM_COUNT, -1) + " times.");
            Log.d(TAG, "Check time :" + System.currentTimeMillis());
            if (keepAliveAlarm.mMqttModel != null) {
                keepAliveAlarm.mMqttModel.connect();
            }
        }
    }

}
