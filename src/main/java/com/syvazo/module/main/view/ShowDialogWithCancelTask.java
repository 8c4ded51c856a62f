/*
 * Runnable that shows a two-button CustomAlertDialog. Unlike the other dialog tasks here, both
 * button labels come from the caller, each button has its own listener, and auto-dismiss is
 * switched on through setAutoDissmiss.
 */
package com.syvazo.module.main.view;

import com.syvazo.module.settting.ui.CommonDialogCancelListener;
import com.syvazo.module.settting.ui.CommonDialogOkListener;
import com.syvazo.module.settting.ui.CustomAlertDialog;

class ShowDialogWithCancelTask implements Runnable {
  private final String cancelText;

  private final String okText;

  private final String message;

  private final CommonDialogCancelListener cancelListener;

  private final CommonDialogOkListener okListener;

  final BaseMainActivity activity;

  ShowDialogWithCancelTask(BaseMainActivity activity, String okText, String cancelText,
                           String message, CommonDialogOkListener okListener,
                           CommonDialogCancelListener cancelListener) {
    this.activity = activity;
    this.okText = okText;
    this.cancelText = cancelText;
    this.message = message;
    this.okListener = okListener;
    this.cancelListener = cancelListener;
  }

  @Override
  public void run() {
    // All six values are fixed at construction, so running the same task again shows an identical
    // dialog.
    CustomAlertDialog
        .createBuilder(activity)
        .setOk(okText)
        .setAutoDissmiss(true)
        .setCancel(cancelText)
        .setContent(message)
        .setOKListener(okListener)
        .setCancelListern(cancelListener)
        .preBuilder()
        .show();
  }
}
