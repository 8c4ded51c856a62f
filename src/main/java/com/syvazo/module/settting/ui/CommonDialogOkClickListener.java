/*
 * Ok-button handler for a CustomAlertDialog: it dismisses the dialog when the builder's
 * autoDismiss is set, then calls okListener.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class CommonDialogOkClickListener implements View.OnClickListener {
    final CustomAlertDialog dialog;
    private final CommonDialogBuilder builder;

    CommonDialogOkClickListener(CustomAlertDialog dialog, CommonDialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.autoDismiss) {
            dialog.dismiss();
        }
        // okListener is optional; with none set, the click only dismisses or does nothing.
        if (builder.okListener != null) {
            builder.okListener.onOkClick();
        }
    }
}
