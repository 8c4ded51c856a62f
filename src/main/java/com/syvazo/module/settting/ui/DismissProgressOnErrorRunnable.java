/*
 * Posted to the UI thread when WifiConfigRunnable throws. It reaches the fragment through the
 * task's click listener, dismisses any progress dialog and nulls the field, so a second run does
 * nothing.
 */
package com.syvazo.module.settting.ui;

class DismissProgressOnErrorRunnable implements Runnable {
    final WifiConfigRunnable configRunnable;

    DismissProgressOnErrorRunnable(WifiConfigRunnable configRunnable) {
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
