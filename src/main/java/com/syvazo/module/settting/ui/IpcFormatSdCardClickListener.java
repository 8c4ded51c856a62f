/*
 * Starts the SD card format flow from the camera setting dialog. It closes that dialog and asks
 * for a first confirmation, which chains to IpcFormatConfirmListener.
 */
package com.syvazo.module.settting.ui;

import android.app.AlertDialog;
import android.view.View;

import com.syvazo.util.StringResUtils;

class IpcFormatSdCardClickListener implements View.OnClickListener {
    final IPCFragment fragment;

    IpcFormatSdCardClickListener(IPCFragment iPCFragment) {
        this.fragment = iPCFragment;
    }

    @Override
    public void onClick(View v) {
        // settingDialog must be non-null here; it is cleared once dismissed.
        this.fragment.settingDialog.dismiss();
        this.fragment.settingDialog = null;
        // The fragment is the dialog context. No closes the dialog and nothing is formatted.
        new AlertDialog.Builder(this.fragment).setTitle(StringResUtils.getLocalizedString("Warning")).setMessage(StringResUtils.getLocalizedString("Format SD Card") + "?").setPositiveButton(StringResUtils.getLocalizedString("Yes"), new IpcFormatConfirmListener(this)).setNegativeButton(StringResUtils.getLocalizedString("No"), null).show();
    }
}
