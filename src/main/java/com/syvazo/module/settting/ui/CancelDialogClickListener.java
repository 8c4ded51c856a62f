/*
 * Cancel button handler for PasswordInputDialog: it always dismisses the dialog first, then
 * notifies the builder's listener only when one was set, so a missing listener still closes it.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final PasswordInputDialog dialog;
    private final PasswordDialogBuilder builder;

    CancelDialogClickListener(PasswordInputDialog dialog, PasswordDialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (builder.listener != null) {
            builder.listener.onCancel(dialog);
        }
    }
}
