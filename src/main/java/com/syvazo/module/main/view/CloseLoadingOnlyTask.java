package com.syvazo.module.main.view;

/**
 * Only closes the loading view. No toast or dialog follows.
 */
class CloseLoadingOnlyTask implements Runnable {
  final BaseMainActivity activity;

  CloseLoadingOnlyTask(BaseMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.closeLoadingFragment();
  }
}
