/*
 * Reconnects the camera; HdModeSwitchListener posts it 500 ms after disconnecting.
 */
package com.syvazo.module.settting.ui;

class ReconnectRunnable implements Runnable {
  final HdModeSwitchListener parent;

  ReconnectRunnable(HdModeSwitchListener parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
      parent.setting.data.getCamera().connect();
  }
}
