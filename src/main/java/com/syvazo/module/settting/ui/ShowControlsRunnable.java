/*
 * Shows the control flipper and closes the progress dialog. It then shows or hides the move,
 * listen and speak controls, each according to one capability flag in ipcData.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class ShowControlsRunnable implements Runnable {
    final IPCFragment fragment;

    ShowControlsRunnable(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.ipcControlFlipper.setVisibility(View.VISIBLE);
        // progressDialog must be non-null here; only whether it is showing is checked.
        if (this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }
        // Example: isCanMove false sets ipcControlMove to GONE, and true sets it to VISIBLE.
        if (!this.fragment.ipcData.isCanMove()) {
            this.fragment.ipcControlMove.setVisibility(View.GONE);
        } else {
            this.fragment.ipcControlMove.setVisibility(View.VISIBLE);
        }
        if (!this.fragment.ipcData.isCanListen()) {
            this.fragment.ipcControlListener.setVisibility(View.GONE);
        } else {
            this.fragment.ipcControlListener.setVisibility(View.VISIBLE);
        }
        if (!this.fragment.ipcData.isCanTalk()) {
            this.fragment.ipcControlSpeak.setVisibility(View.GONE);
        } else {
            this.fragment.ipcControlSpeak.setVisibility(View.VISIBLE);
        }
    }
}
