package com.syvazo.module.settting.ui;

import android.content.DialogInterface;

/**
 * Goes back when the dialog is cancelled in {@link NewIPCFragment}.
 */
class CancelBackListener implements DialogInterface.OnCancelListener {
  final NewIPCFragment fragment;

  CancelBackListener(NewIPCFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling the dialog leaves the screen as the back key would.
    fragment.onBackPressed();
  }
}
