/*
 * ServiceConnection for the WebSocket service. On connect it keeps the binder as the activity's
 * mAADBinder and starts the socket through the service at once.
 */
package com.syvazo.module.main.view;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.syvazo.ServiceBinder;

class MainActivityWebSocketServiceConnection implements ServiceConnection {
    final MainActivity activity;

    MainActivityWebSocketServiceConnection(MainActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is stored before connectWebSocket runs. The cast needs the service to return
        // a ServiceBinder.
        activity.mAADBinder = (ServiceBinder) binder;
        activity.mAADBinder.getService().connectWebSocket();
    }
}
