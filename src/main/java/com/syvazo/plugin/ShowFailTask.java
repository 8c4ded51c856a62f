/*
 * A UI-thread Runnable that replaces any showing failure alert with a new one containing the
 * failed_try_again text. It keeps the new alert in errorDialog so the next call can dismiss it.
 */
package com.syvazo.plugin;

import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;

class ShowFailTask implements Runnable {
    ShowFailTask(RNEventModule rNEventModule) {
        this.eventModule = rNEventModule;
    }

    final RNEventModule eventModule;

    @Override
    public void run() {
        if (this.eventModule.errorDialog != null && this.eventModule.errorDialog.isShowing()) {
            this.eventModule.errorDialog.dismiss();
        }
        this.eventModule.errorDialog = CustomAlertDialog.createBuilder(this.eventModule.activity).setOk("OK").setContent(this.eventModule.activity.getResources().getString(R.string.failed_try_again)).preBuilder();
        this.eventModule.errorDialog.show();
    }
}
