/*
 * OK listener for an SOS dialog that posts a DeviceCmdEvent carrying the command "TASK_ARM" on the
 * default EventBus for its subscribers.
 */
package com.syvazo.module.main.view;

import com.syvazo.model.DeviceCmdEvent;
import com.syvazo.module.settting.ui.CommonDialogOkListener;

import org.greenrobot.eventbus.EventBus;

class SosOkListener implements CommonDialogOkListener {
  final SOSFragment fragment;

  SosOkListener(SOSFragment fragmentParam) {
    this.fragment = fragmentParam;
  }

  @Override
  public void onOkClick() {
    EventBus.getDefault()
        .post(new DeviceCmdEvent("TASK_ARM"));
  }
}
