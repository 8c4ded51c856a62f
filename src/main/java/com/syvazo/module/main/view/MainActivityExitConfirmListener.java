/*
 * OK listener that shuts the app down. It calls the activity's destory, asks ActivityManager to
 * kill background processes of the named package, then kills this process and calls System.exit.
 */
package com.syvazo.module.main.view;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.syvazo.module.settting.ui.CommonDialogOkListener;

class MainActivityExitConfirmListener implements CommonDialogOkListener {
  final MainActivity activity;

  MainActivityExitConfirmListener(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void onOkClick() {
    activity.destory();
    ActivityManager am =
        (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    // killBackgroundProcesses acts only on processes in the background and needs the
    // KILL_BACKGROUND_PROCESSES permission.
    am.killBackgroundProcesses("com.tuya.smart");
    Process.killProcess(Process.myPid());
    System.exit(0);
  }
}
