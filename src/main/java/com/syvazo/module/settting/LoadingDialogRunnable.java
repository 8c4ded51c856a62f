/*
 * Builds an indeterminate, non-cancelable ProgressDialog with the localized loading text and
 * stores it in activity.loadingDialog, where ResetProgressRunnable later dismisses it. The
 * activity posts this runnable for status event type 11.
 */
package com.syvazo.module.settting;

import android.app.ProgressDialog;

import com.syvazo.util.StringResUtils;
import com.syvazo.nova.R;

class LoadingDialogRunnable implements Runnable {
    final XiaoHeiRecordPlayActivity activity;

    LoadingDialogRunnable(XiaoHeiRecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog = ProgressDialog.show(activity, null, StringResUtils.getLocalizedString(activity.getResources().getString(R.string.loading)), true, false);
    }
}
