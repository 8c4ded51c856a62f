/*
 * Shows an alert with the given message and an OK button, using the fragment as context. Showing a
 * dialog requires the UI thread.
 */
package com.syvazo.module.settting.ui;

class ShowMessageRunnable implements Runnable {
    private final String message;
    final IPCFragment fragment;

    ShowMessageRunnable(IPCFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        CustomAlertDialog.createBuilder(this.fragment).setOk("OK").setContent(this.message).preBuilder().show();
    }
}
