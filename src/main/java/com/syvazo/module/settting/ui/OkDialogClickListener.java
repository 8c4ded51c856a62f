/*
 * OK button handler for PasswordInputDialog. Dismissal follows the builder's autoDismiss flag, so
 * a listener can keep the dialog open on bad input; the entered password then goes to the
 * listener, if one is set.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class OkDialogClickListener implements View.OnClickListener {
    final PasswordInputDialog dialog;
    private final PasswordDialogBuilder builder;

    OkDialogClickListener(PasswordInputDialog dialog, PasswordDialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.autoDismiss) {
            dialog.dismiss();
        }
        if (builder.listener != null) {
            builder.listener.onOkClick(dialog, dialog.passwordInput.getPassWord());
        }
    }
}
