/*
 * Handles OK on the dialog from UpdatePasswordSecondOkListener, passing non-empty text and the
 * camera's data to toUpdataNewIpcPassword.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.model.IPCData;

class UpdatePasswordSecondInputListener implements EditTextDialogCallback {
    final UpdatePasswordSecondOkListener parent;
    private final IPCData ipcData;

    UpdatePasswordSecondInputListener(UpdatePasswordSecondOkListener updatePasswordSecondOkListener, IPCData ipcData) {
        this.parent = updatePasswordSecondOkListener;
        this.ipcData = ipcData;
    }

    @Override
    public void onOkClick(EditTextDialog editTextDialog, String str) {
        // Empty text skips both the update and the dismiss; the dialog was built with auto-dismiss
        // off.
        if (!TextUtils.isEmpty(str)) {
            this.parent.fragment.toUpdataNewIpcPassword(this.ipcData, str);
            editTextDialog.dismiss();
        }
    }
}
