/*
 * Dismisses the fragment's progress dialog if it is showing, then calls toClose. progressDialog
 * must be non-null when this runs.
 */
package com.syvazo.module.settting.ui;

class CloseRunnable implements Runnable {
    final IPCFragment fragment;

    CloseRunnable(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }
        this.fragment.toClose();
    }
}
