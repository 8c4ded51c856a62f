/*
 * Runnable that asks the settings screen to close its timeout loading view with an error alert.
 */
package com.syvazo.module.settting.ui;

class CloseTimeoutLoadingRunnable implements Runnable {
  final IpcDetailSetting setting;

  CloseTimeoutLoadingRunnable(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void run() {
    setting.closeTimeOutLoadinFramgmentWithErrorAlert();
  }
}
