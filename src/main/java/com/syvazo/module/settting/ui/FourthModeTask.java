/*
 * Timer task that sends PTZ command 4 through the fragment each time the timer fires.
 */
package com.syvazo.module.settting.ui;

import java.util.TimerTask;

class FourthModeTask extends TimerTask {
  final NewIPCFragment fragment;

  FourthModeTask(NewIPCFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.sendPtzCommand(4);
  }
}
