package com.syvazo.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvazo.api.ApiClient;
import com.syvazo.http.DeviceCmdTask;
import com.syvazo.http.TaskQueue;
import com.syvazo.util.AppUtils;
import com.syvazo.util.Logger;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the home-screen widget's buttons. The widget starts it with "service_status": 0 arm,
 * 1 disarm, 2 home arm, 3 SOS. The command goes to the current host through the same queue as
 * the app's toolbar (TaskQueue + DeviceCmdTask); its result comes back over the WebSocket like
 * any other command. Without a loaded host (the app is not running) it goes with the uid and host
 * token saved for the widget; the cached failure text shows when it cannot be sent.
 */
public class WidgetService extends Service {

    private static final String TAG = "WidgetService";

    static final String[] COMMANDS = new String[]{"TASK_ARM", "TASK_DISARM", "TASK_HOMEARM", "TASK_SOS"};

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // started as a foreground service from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(890, AppUtils.getForegroundNotification(this));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int status = intent == null ? -1 : intent.getIntExtra("service_status", -1);
        Logger.d(TAG, "widget command " + status);
        if (status >= 0 && status < COMMANDS.length) {
            if (UserManager.getInstance().getMultiDataEntry() != null
                    && UserManager.getInstance().getMultiDataEntry().getResult() != null) {
                TaskQueue.getInstance().addTask(new DeviceCmdTask(MessageUtils.getMessageId(), COMMANDS[status]));
            } else {
                // the app is not running: the account and host saved for the widget send it
                ApiClient.getApi().getDeviceCmdCall(PreferenceUtils.Str("widget_uid"), PreferenceUtils.Str("widget_device_token"),
                        MessageUtils.getMessageId(), COMMANDS[status], false).enqueue(new Callback<StringResponseEntry>() {
                    @Override
                    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                    }

                    @Override
                    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                        String fail = PreferenceUtils.Str("widget_string_fail");
                        if (!TextUtils.isEmpty(fail)) {
                            Toast.makeText(getApplicationContext(), fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
