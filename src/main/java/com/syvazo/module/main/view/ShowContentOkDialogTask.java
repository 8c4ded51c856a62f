/*
 * Runnable that shows a CustomAlertDialog with the given message and a fixed "OK" button. No OK
 * listener is set, so the dialog only informs the user.
 */
package com.syvazo.module.main.view;

import com.syvazo.module.settting.ui.CustomAlertDialog;

class ShowContentOkDialogTask implements Runnable {
  private final String message;

  final BaseMainActivity activity;

  ShowContentOkDialogTask(BaseMainActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    CustomAlertDialog
        .createBuilder(activity)
        .setOk("OK")
        .setContent(message)
        .preBuilder()
        .show();
  }
}
