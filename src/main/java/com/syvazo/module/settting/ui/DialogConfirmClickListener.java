package com.syvazo.module.settting.ui;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {

    private final CommonDialogBuilder confirmHolder;
    final CustomAlertDialog dialog;

    DialogConfirmClickListener(CustomAlertDialog commonAlertDialog, CommonDialogBuilder confirm) {
        dialog = commonAlertDialog;
        confirmHolder = confirm;
    }

    /**
     * The dialog is dismissed before the builder's cancelListener runs, so that listener sees it
     * closed. A null listener only dismisses.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (confirmHolder.cancelListener != null) {
            confirmHolder.cancelListener.onClick();
        }
    }

}
