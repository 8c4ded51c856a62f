/*
 * Runnable that shows a CustomAlertDialog with a fixed "OK" button and the failed_try_again string
 * resource as its content.
 */
package com.syvazo.module.main.view;

import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;

class ShowTryAgainDialogTask implements Runnable {
  final BaseMainActivity activity;

  ShowTryAgainDialogTask(BaseMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    CustomAlertDialog
        .createBuilder(activity)
        .setOk("OK")
        .setContent(activity.getResources().getString(R.string.failed_try_again))
        .preBuilder()
        .show();
  }
}
