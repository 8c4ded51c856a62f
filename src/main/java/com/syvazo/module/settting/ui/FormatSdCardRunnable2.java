package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

/**
 * Native format request with an empty parameter string, reached through the listener chain.
 */
class FormatSdCardRunnable2 implements Runnable {
  final FormatSdCardConfirmListener2 parent;

  FormatSdCardRunnable2(FormatSdCardConfirmListener2 parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
      NativeCaller.SetParam(parent.parent.setting.data.getUserid(), 8228, "");
  }
}
