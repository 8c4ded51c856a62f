/*
 * Runnable that first closes the activity's loading fragment and then shows its error toast.
 */
package com.syvazo.module.main.view;

class CloseLoadingAndShowErrorTask implements Runnable {
  final BaseMainActivity activity;

  CloseLoadingAndShowErrorTask(BaseMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.closeLoadingFragment();
    activity.showErrorToast();
  }
}
