/*
 * Runnable whose only step is calling the activity's toClickTopToast.
 */
package com.syvazo.module.main.view;

class MainActivityTopToastTask implements Runnable {
  final MainActivity activity;

  MainActivityTopToastTask(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void run() {
    activity.toClickTopToast();
  }
}
