/*
 * Second step of the SD card format flow. Confirming the first warning shows a stronger warning,
 * and only that warning's Yes button leads on to formatting.
 */
package com.syvazo.module.settting.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.syvazo.util.StringResUtils;

class IpcFormatConfirmListener implements DialogInterface.OnClickListener {
    final IpcFormatSdCardClickListener outer;

    IpcFormatConfirmListener(IpcFormatSdCardClickListener ipcFormatSdCardClickListener) {
        this.outer = ipcFormatSdCardClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fragment reached through the outer listener is the dialog context. No has a null
        // listener, so it only closes the dialog and nothing is formatted.
        new AlertDialog.Builder(this.outer.fragment).setTitle(StringResUtils.getLocalizedString("Warning")).setMessage(StringResUtils.getLocalizedString("Are you sure format SD Card?")).setPositiveButton(StringResUtils.getLocalizedString("Yes"), new IpcFormatFinalConfirmListener(this)).setNegativeButton(StringResUtils.getLocalizedString("No"), null).show();
    }
}
