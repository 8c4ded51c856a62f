/*
 * Runnable that builds and shows a CustomAlertDialog with a fixed "OK" button, the given message
 * and the given OK listener. The showCancel flag, fixed at construction, decides whether a Cancel
 * button is added.
 */
package com.syvazo.module.main.view;

import com.syvazo.module.settting.ui.CommonDialogOkListener;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;

class ShowConditionalDialogTask implements Runnable {
  private final boolean showCancel;

  private final CommonDialogOkListener okListener;

  private final String message;

  final BaseMainActivity activity;

  ShowConditionalDialogTask(BaseMainActivity activity, boolean showCancel,
                            String message, CommonDialogOkListener okListener) {
    this.activity = activity;
    this.showCancel = showCancel;
    this.message = message;
    this.okListener = okListener;
  }

  @Override
  public void run() {
    // With showCancel true, a second button labelled from the Cancel string resource is added. No
    // cancel listener is set in either branch.
    if (showCancel) {
      CustomAlertDialog
          .createBuilder(activity)
          .setOk("OK")
          .setCancel(activity.getResources().getString(R.string.Cancel))
          .setContent(message)
          .setOKListener(okListener)
          .preBuilder()
          .show();
    } else {
      // Without showCancel the dialog has only the OK button.
      CustomAlertDialog
          .createBuilder(activity)
          .setOk("OK")
          .setContent(message)
          .setOKListener(okListener)
          .preBuilder()
          .show();
    }
  }
}
