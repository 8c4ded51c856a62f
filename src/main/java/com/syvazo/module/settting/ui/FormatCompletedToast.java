/*
 * Runnable that shows the fixed toast saying that the SD card format has completed.
 */
package com.syvazo.module.settting.ui;

class FormatCompletedToast implements Runnable {
  final IpcDetailSetting setting;

  FormatCompletedToast(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void run() {
    setting.showToast("Format SD Card is completed");
  }
}
