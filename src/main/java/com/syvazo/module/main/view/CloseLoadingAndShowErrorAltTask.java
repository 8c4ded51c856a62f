package com.syvazo.module.main.view;

/**
 * The same two steps, in the same order, as CloseLoadingAndShowErrorTask.
 */
class CloseLoadingAndShowErrorAltTask implements Runnable {
  final FragmentStackFragment activity;

  CloseLoadingAndShowErrorAltTask(FragmentStackFragment activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.closeLoadingFragment();
    activity.showErrorToast();
  }
}
