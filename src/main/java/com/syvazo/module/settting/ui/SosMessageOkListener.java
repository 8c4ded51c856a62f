/*
 * OK button handler for SosMessageDialog. It dismisses the dialog first only when autoDismiss is
 * set, then passes the current input text to the builder's listener, if there is one.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class SosMessageOkListener implements View.OnClickListener {
    final SosMessageDialog dialog;
    private final SosMessageDialogBuilder builder;

    SosMessageOkListener(SosMessageDialog dialog, SosMessageDialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        // With autoDismiss false, the dialog stays showing until the listener closes it.
        if (builder.autoDismiss) {
            dialog.dismiss();
        }
        if (builder.listener == null) {
            return;
        }
        builder.listener.onOkClick(dialog, dialog.inputEdit.getText().toString());
    }
}
