package com.syvazo.module.settting.ui;

import android.view.View;

class DefaultCancelClickListener implements View.OnClickListener {

    private final CommonDialogBuilder builder;
    final CustomAlertDialog dialog;

    DefaultCancelClickListener(CustomAlertDialog dialog, CommonDialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    /**
     * The dialog is dismissed before the builder's cancelListener runs, so that listener sees it
     * closed. A null listener only dismisses.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (builder.cancelListener != null) {
            builder.cancelListener.onClick();
        }
    }

}
