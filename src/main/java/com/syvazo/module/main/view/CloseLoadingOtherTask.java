package com.syvazo.module.main.view;

/**
 * The same single step as CloseLoadingOnlyTask.
 */
class CloseLoadingOtherTask implements Runnable {
  final FragmentStackFragment activity;

  CloseLoadingOtherTask(FragmentStackFragment activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.closeLoadingFragment();
  }
}
