/*
 * Cancel-button handler for TiggleDialog that takes its behaviour from the builder. The dialog is
 * dismissed unless the builder's tuya flag is true, and the builder's dialogListener, if set, then
 * receives onCancel.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    private final TiggleDialogBuilder builder;
    final TiggleDialog dialog;

    DialogCancelClickListener(TiggleDialog dialog, TiggleDialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (!builder.tuya) {
            dialog.dismiss();
        }
        if (builder.dialogListener != null) {
            builder.dialogListener.onCancel(dialog);
        }
    }
}
