/*
 * Handles a tap on the dialog's button area. It dismisses first when the builder's autoDismiss is
 * set, then calls the builder's okListener if one was given, so the callback runs after the dialog
 * has closed.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class RoundAlertDialogClickListener implements View.OnClickListener
{
    final RoundAlertDialog dialog;
    private final MessageDialogBuilder builder;

    RoundAlertDialogClickListener(RoundAlertDialog dialog, MessageDialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(final View view) {
        if (builder.autoDismiss) {
            dialog.dismiss();
        }
        if (builder.okListener != null) {
            builder.okListener.onOkClick();
        }
    }
}
