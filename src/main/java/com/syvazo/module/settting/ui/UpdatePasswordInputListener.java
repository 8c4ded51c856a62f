/*
 * Handles OK on the dialog from UpdatePasswordOkListener: a non-empty entry goes with the camera's
 * data to toUpdataNewIpcPassword.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.model.IPCData;

class UpdatePasswordInputListener implements EditTextDialogCallback {
    final UpdatePasswordOkListener parent;
    private final IPCData ipcData;

    UpdatePasswordInputListener(UpdatePasswordOkListener updatePasswordOkListener, IPCData ipcData) {
        this.parent = updatePasswordOkListener;
        this.ipcData = ipcData;
    }

    @Override
    public void onOkClick(EditTextDialog editTextDialog, String str) {
        // The dialog is dismissed here only after a non-empty entry, since its builder turned
        // auto-dismiss off.
        if (!TextUtils.isEmpty(str)) {
            this.parent.fragment.toUpdataNewIpcPassword(this.ipcData, str);
            editTextDialog.dismiss();
        }
    }
}
