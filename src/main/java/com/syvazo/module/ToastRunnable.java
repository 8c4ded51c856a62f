/*
 * Shows the message captured at construction in a CustomAlertDialog with an OK button. It builds
 * the dialog on whatever thread runs it; showToast posts it to the UI thread.
 */
package com.syvazo.module;

import com.syvazo.module.settting.ui.CustomAlertDialog;

class ToastRunnable implements Runnable {

    final BaseFragment fragment;
    private final String message;

    ToastRunnable(BaseFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {

        CustomAlertDialog.createBuilder(fragment.activity)
                .setOk("OK")
                .setContent(message)
                .preBuilder()
                .show();
    }
}
