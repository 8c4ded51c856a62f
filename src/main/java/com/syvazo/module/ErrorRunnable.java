/*
 * Replaces the fragment's error dialog on the UI thread when showErrorToast posts it. Any dialog
 * still showing is dismissed first, then a new OK dialog with the failed_try_again text is built
 * and shown.
 */
package com.syvazo.module;

import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;

class ErrorRunnable implements Runnable {
    final BaseFragment fragment;

    ErrorRunnable(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.errorDialog != null && fragment.errorDialog.isShowing()) {
            fragment.errorDialog.dismiss();
        }
        // Stores the dialog on the fragment so the next error can find and dismiss it.
        fragment.errorDialog = CustomAlertDialog.createBuilder(fragment.activity)
                .setOk("OK")
                .setContent(fragment.getResources().getString(R.string.failed_try_again))
                .preBuilder();
        fragment.errorDialog.show();
    }
}
