/*
 * Click handler for the TiggleDialog title icon that passes the dialog to the builder's
 * titleIconListener; with no listener set, the click does nothing.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class DialogTitleIconClickListener implements View.OnClickListener {
    private final TiggleDialogBuilder builder;
    final TiggleDialog dialog;

    DialogTitleIconClickListener(TiggleDialog dialog, TiggleDialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.titleIconListener != null) {
            builder.titleIconListener.onClick(dialog);
        }
    }
}
