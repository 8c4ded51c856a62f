/*
 * A UI-thread Runnable that shows a success alert with an OK button; the dialog is not stored, so
 * nothing in the module dismisses it.
 */
package com.syvazo.plugin;

import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;

class ShowSuccessTask implements Runnable {
    ShowSuccessTask(RNEventModule rNEventModule) {
        this.eventModule = rNEventModule;
    }

    final RNEventModule eventModule;

    @Override
    public void run() {
        CustomAlertDialog.createBuilder(this.eventModule.activity).setOk("OK").setIsShowSuccessView(true).setContent(this.eventModule.activity.getResources().getString(R.string.success)).preBuilder().show();
    }
}
