/*
 * Ok-button handler for an AlertDialog2 whose behaviour is read from a DialogBuilder at click
 * time, not when the handler is created.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class AlertDialogOkClickListener implements View.OnClickListener {
    final AlertDialog2 dialog;
    private final DialogBuilder builder;

    AlertDialogOkClickListener(AlertDialog2 dialog, DialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    public void onClick(View v) {
        // The dismiss call comes before the callback, so when autoDismiss is set the listener runs
        // after dismiss.
        if (this.builder.autoDismiss) {
            this.dialog.dismiss();
        }
        if (this.builder.okListener != null) {
            this.builder.okListener.onOkClick();
        }
    }
}
