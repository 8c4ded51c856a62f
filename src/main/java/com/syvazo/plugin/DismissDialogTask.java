/*
 * A Runnable, posted to the UI thread by stopLoading, that hides the module's loading dialog if
 * one has been created.
 */
package com.syvazo.plugin;

class DismissDialogTask implements Runnable {
    DismissDialogTask(RNEventModule rNEventModule) {
        this.eventModule = rNEventModule;
    }

    final RNEventModule eventModule;

    @Override
    public void run() {
        if (this.eventModule.dialog != null) {
            this.eventModule.dialog.dismiss();
        }
    }
}
