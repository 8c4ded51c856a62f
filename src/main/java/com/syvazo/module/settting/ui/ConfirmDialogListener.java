/*
 * Dialog button handler that passes the clicked dialog to the fragment's setDialogShowing with
 * true, whichever button was pressed.
 */
package com.syvazo.module.settting.ui;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final IPCFragment fragment;

    ConfirmDialogListener(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.setDialogShowing(dialog, true);
    }
}
