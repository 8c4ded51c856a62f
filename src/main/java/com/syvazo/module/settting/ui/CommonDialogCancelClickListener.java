/*
 * Cancel-button handler for a CustomAlertDialog: it dismisses the dialog when the builder's
 * autoDismiss is set, then calls the cancel listener.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class CommonDialogCancelClickListener implements View.OnClickListener {
    final CustomAlertDialog dialog;
    private final CommonDialogBuilder builder;

    CommonDialogCancelClickListener(CustomAlertDialog dialog, CommonDialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.autoDismiss) {
            dialog.dismiss();
        }
        // There is no null check, so a cancel listener must be set before the cancel button can be
        // clicked.
        this.builder.cancelListener.onClick();
    }
}
