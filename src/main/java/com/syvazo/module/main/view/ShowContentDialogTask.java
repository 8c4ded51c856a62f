/*
 * Runnable that shows a CustomAlertDialog with a fixed "OK" button and the given message. Pressing
 * OK calls the supplied CommonDialogOkListener, and the dialog has no cancel button.
 */
package com.syvazo.module.main.view;

import com.syvazo.module.settting.ui.CommonDialogOkListener;
import com.syvazo.module.settting.ui.CustomAlertDialog;

class ShowContentDialogTask implements Runnable {
  private final String message;

  private final CommonDialogOkListener okListener;

  final BaseMainActivity activity;

  ShowContentDialogTask(BaseMainActivity activity, String message,
                        CommonDialogOkListener okListener) {
    this.activity = activity;
    this.message = message;
    this.okListener = okListener;
  }

  @Override
  public void run() {
    CustomAlertDialog
        .createBuilder(activity)
        .setOk("OK")
        .setContent(message)
        .setOKListener(okListener)
        .preBuilder()
        .show();
  }
}
