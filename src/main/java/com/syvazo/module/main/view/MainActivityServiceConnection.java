/*
 * ServiceConnection for a locally bound service that stores the connected binder on the activity's
 * mBackgroundBinder field.
 */
package com.syvazo.module.main.view;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.syvazo.LocalBinder;

class MainActivityServiceConnection implements ServiceConnection {
  final MainActivity activity;

  MainActivityServiceConnection(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    // The cast throws ClassCastException unless the bound service returns a LocalBinder.
    activity.mBackgroundBinder = (LocalBinder) binder;
  }
}
