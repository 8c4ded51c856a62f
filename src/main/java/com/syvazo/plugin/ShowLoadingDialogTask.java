/*
 * A UI-thread Runnable that shows a fresh loading dialog. It dismisses the previous one first, so
 * repeated startLoading calls leave only one on screen.
 */
package com.syvazo.plugin;

import com.syvazo.module.settting.ui.LoadingDialog;
import com.syvazo.module.settting.ui.LoadingDialogBuilder;

class ShowLoadingDialogTask implements Runnable {
    ShowLoadingDialogTask(RNEventModule rNEventModule) {
        this.eventModule = rNEventModule;
    }

    final RNEventModule eventModule;

    @Override
    public void run() {
        if (this.eventModule.dialog != null) {
            this.eventModule.dialog.dismiss();
        }
        // setIsCanCel(false) keeps the user from closing it; stopLoading removes it through
        // DismissDialogTask.
        this.eventModule.dialog = new LoadingDialog(this.eventModule.activity, new LoadingDialogBuilder(this.eventModule.activity).setIsCanCel(false));
        this.eventModule.dialog.show();
    }
}
