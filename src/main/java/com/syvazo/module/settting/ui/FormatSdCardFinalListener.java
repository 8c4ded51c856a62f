/*
 * After the second Yes, starts the format request on a new background thread.
 */
package com.syvazo.module.settting.ui;

class FormatSdCardFinalListener implements CommonDialogOkListener {
    final FormatSdCardConfirmListener parent;

    FormatSdCardFinalListener(FormatSdCardConfirmListener formatSdCardConfirmListener) {
        this.parent = formatSdCardConfirmListener;
    }

    @Override
    public void onOkClick() {
        // The native call in FormatSdCardRunnable then does not run on the thread that delivered
        // the dialog click.
        new Thread(new FormatSdCardRunnable(this)).start();
    }
}
