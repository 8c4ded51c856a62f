package com.syvazo.module.main.view;

/**
 * The same single step as CloseLoadingOnlyTask.
 */
class CloseLoadingAltTask implements Runnable {
  final BaseMainActivity activity;

  CloseLoadingAltTask(BaseMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.closeLoadingFragment();
  }
}
