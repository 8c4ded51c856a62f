/*
 * OK-button handler for TiggleDialog that dismisses the dialog only when the builder's autoDismiss
 * is true, its default, and then passes the dialog to dialogListener.onOkClick if a listener was
 * set.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class DialogOkClickListener implements View.OnClickListener {
    private final TiggleDialogBuilder builder;
    final TiggleDialog dialog;

    DialogOkClickListener(TiggleDialog dialog, TiggleDialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        // With autoDismiss false the dialog stays open, so the callback can rewrite its title,
        // content and OK text in place.
        if (builder.autoDismiss) {
            dialog.dismiss();
        }
        if (builder.dialogListener != null) {
            builder.dialogListener.onOkClick(dialog);
        }
    }
}
