/*
 * Dismisses the fragment's progress dialog if one exists and sets the field to null, so later null
 * checks see no dialog.
 */
package com.syvazo.module.settting.ui;

class HideProgressRunnable implements Runnable {
    final IPCFragment fragment;

    HideProgressRunnable(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.progressDialog != null) {
            this.fragment.progressDialog.dismiss();
            this.fragment.progressDialog = null;
        }
    }
}
