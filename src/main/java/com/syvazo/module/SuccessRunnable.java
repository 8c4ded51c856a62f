/*
 * Builds and shows a one-off OK dialog with the success view and the success string, on the UI
 * thread via showSuccess. Unlike ErrorRunnable, it does not store the dialog on the fragment.
 */
package com.syvazo.module;

import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;

class SuccessRunnable implements Runnable {
    final BaseFragment fragment;

    SuccessRunnable(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CustomAlertDialog.createBuilder(fragment.activity)
                .setOk("OK")
                .setIsShowSuccessView(true)
                .setContent(fragment.activity.getResources().getString(R.string.success))
                .preBuilder()
                .show();
    }
}
