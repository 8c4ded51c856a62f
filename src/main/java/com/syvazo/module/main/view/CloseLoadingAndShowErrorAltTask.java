package com.syvazo.module.main.view;

/**
 * The same two steps, in the same order, as CloseLoadingAndShowErrorTask.
 */
class CloseLoadingAndShowErrorAltTask implements Runnable {
  final BaseMainActivity activity;

  CloseLoadingAndShowErrorAltTask(BaseMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.closeLoadingFragment();
    activity.showErrorToast();
  }
}
