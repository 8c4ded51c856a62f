/*
 * Runs on a background thread and sends the format parameter, with an empty value, through the
 * native caller keyed by the device's user ID.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

class IpcDetailFormatSdCardRunnable implements Runnable {
  final IpcDetailFormatSdCardConfirmListener parent;

  IpcDetailFormatSdCardRunnable(IpcDetailFormatSdCardConfirmListener parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
      NativeCaller.SetParam(parent.parent.setting.data.getUserid(), 8228, "");
  }
}
