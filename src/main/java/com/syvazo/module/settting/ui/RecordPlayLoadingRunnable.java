/*
 * Shows a modal, indeterminate loading dialog with the localized loading text and stores it in
 * activity.progressDialog, where RecordPlayDismissRunnable later dismisses and clears it.
 */
package com.syvazo.module.settting.ui;

import android.app.ProgressDialog;

import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

class RecordPlayLoadingRunnable implements Runnable
{
    final RecordPlayActivity activity;

    RecordPlayLoadingRunnable(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The final false makes the dialog not cancelable, so back cannot close it and only
        // dismiss() does.
        this.activity.progressDialog = ProgressDialog.show(this.activity, null, StringResUtils.getLocalizedString(this.activity.getResources().getString(R.string.loading)), true, false);
    }
}
