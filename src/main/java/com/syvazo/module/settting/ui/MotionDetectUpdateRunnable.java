/*
 * Sets the motion-detect switch from the cached parameters: on only when their enable flag is 1,
 * off for any other value.
 */
package com.syvazo.module.settting.ui;

class MotionDetectUpdateRunnable implements Runnable {
  final IpcDetailSetting setting;

  MotionDetectUpdateRunnable(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void run() {
      setting.motionDetectBtn.setOn(setting.mdparam.struArea.u32Enable == 1);
  }
}
