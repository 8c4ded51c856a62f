package com.syvazo.module.main.view;

/**
 * The same single step as CloseLoadingOnlyTask.
 */
class CloseLoadingOtherTask implements Runnable {
  final BaseMainActivity activity;

  CloseLoadingOtherTask(BaseMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.closeLoadingFragment();
  }
}
