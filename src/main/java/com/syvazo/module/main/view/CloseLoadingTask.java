/*
 * Runnable whose only step is closing the activity's loading fragment.
 */
package com.syvazo.module.main.view;

class CloseLoadingTask implements Runnable {
  final BaseMainActivity activity;

  CloseLoadingTask(BaseMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.closeLoadingFragment();
  }
}
