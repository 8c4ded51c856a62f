/*
 * Timer task that sends PTZ command 6 through the fragment each time the timer fires.
 */
package com.syvazo.module.settting.ui;

import java.util.TimerTask;

class SixthModeTask extends TimerTask{
  final NewIPCFragment fragment;

  SixthModeTask(NewIPCFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.sendPtzCommand(6);

  }
}
