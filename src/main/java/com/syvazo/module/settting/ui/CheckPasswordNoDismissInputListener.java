/*
 * Handles OK on the password dialog opened by CheckPasswordNoDismissOkListener: non-empty text
 * goes with the camera's data to the list fragment's password check.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.model.IPCData;

class CheckPasswordNoDismissInputListener implements EditTextDialogCallback {
    final CheckPasswordNoDismissOkListener parent;
    private final IPCData ipcData;

    CheckPasswordNoDismissInputListener(CheckPasswordNoDismissOkListener checkPasswordNoDismissOkListener, IPCData ipcData) {
        this.parent = checkPasswordNoDismissOkListener;
        this.ipcData = ipcData;
    }

    @Override
    public void onOkClick(EditTextDialog editTextDialog, String str) {
        // Unlike CheckPasswordInputListener, this listener never calls dismiss on the dialog
        // itself after starting the check.
        if (!TextUtils.isEmpty(str)) {
            this.parent.fragment.toCheckNewIpcPassword(this.ipcData, str);
        }
    }
}
