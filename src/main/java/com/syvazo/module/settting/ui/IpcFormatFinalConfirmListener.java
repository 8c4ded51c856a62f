/*
 * Last step of the SD card format flow: Yes on the second warning formats the card.
 */
package com.syvazo.module.settting.ui;

import android.content.DialogInterface;

class IpcFormatFinalConfirmListener implements DialogInterface.OnClickListener {
    final IpcFormatConfirmListener outer;

    IpcFormatFinalConfirmListener(IpcFormatConfirmListener ipcFormatConfirmListener) {
        this.outer = ipcFormatConfirmListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fragment is reached through two outer links: the first-confirm listener, then the
        // click listener.
        this.outer.outer.fragment.formatSdCard();
    }
}
