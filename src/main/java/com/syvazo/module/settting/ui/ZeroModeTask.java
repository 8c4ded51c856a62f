/*
 * Timer task that sends PTZ command 0 through the fragment each time the timer fires.
 */
package com.syvazo.module.settting.ui;

import java.util.TimerTask;

class ZeroModeTask extends TimerTask{
  final NewIPCFragment fragment;

  ZeroModeTask(NewIPCFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.sendPtzCommand(0);

  }
}
