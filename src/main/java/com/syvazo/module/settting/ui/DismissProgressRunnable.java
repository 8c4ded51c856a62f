/*
 * Posted to the UI thread when WifiConfigRunnable finds no scanned network matching the typed
 * SSID. It dismisses any progress dialog and nulls the field, so a repeat does nothing.
 */
package com.syvazo.module.settting.ui;

class DismissProgressRunnable implements Runnable {
    final WifiConfigRunnable configRunnable;

    DismissProgressRunnable(WifiConfigRunnable configRunnable) {
        this.configRunnable = configRunnable;
    }

    @Override
    public void run() {
        if (this.configRunnable.clickListener.fragment.progressDialog != null) {
            this.configRunnable.clickListener.fragment.progressDialog.dismiss();
            this.configRunnable.clickListener.fragment.progressDialog = null;
        }
    }
}
