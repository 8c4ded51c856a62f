/*
 * Treats cancelling a dialog as pressing back, by calling the fragment's onBackPressed; the dialog
 * argument is ignored.
 */
package com.syvazo.module.settting.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
    final IPCFragment fragment;

    CancelDialogListener(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.onBackPressed();
    }
}
