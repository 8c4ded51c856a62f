/*
 * OK-button listener for a common dialog that holds the MainActivity passed to its constructor.
 */
package com.syvazo.module.main.view;

import com.syvazo.module.settting.ui.CommonDialogOkListener;

class MainActivityConfirmListener implements CommonDialogOkListener {
  final MainActivity activity;

  MainActivityConfirmListener(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void onOkClick() {
  }
}
