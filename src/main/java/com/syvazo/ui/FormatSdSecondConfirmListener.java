/*
 * Final Yes of the format flow. It starts a new thread that runs FormatSdRunnable, so the camera
 * command is not sent on the calling thread.
 */
package com.syvazo.ui;

import com.syvazo.module.settting.ui.CommonDialogOkListener;

class FormatSdSecondConfirmListener implements CommonDialogOkListener {
    final FormatSdFirstConfirmListener outer;

    FormatSdSecondConfirmListener(FormatSdFirstConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public void onOkClick() {
        new Thread(new FormatSdRunnable(this)).start();
    }
}
