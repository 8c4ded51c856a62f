/*
 * Handles OK on the password dialog opened by CheckPasswordOkListener, sending the typed text with
 * the camera's data to the list fragment's password check.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.model.IPCData;

class CheckPasswordInputListener implements EditTextDialogCallback {
    final CheckPasswordOkListener parent;
    private final IPCData ipcData;

    CheckPasswordInputListener(CheckPasswordOkListener checkPasswordOkListener, IPCData ipcData) {
        this.parent = checkPasswordOkListener;
        this.ipcData = ipcData;
    }

    @Override
    public void onOkClick(EditTextDialog editTextDialog, String str) {
        // Empty input skips both the check and the dismiss.
        if (!TextUtils.isEmpty(str)) {
            this.parent.fragment.toCheckNewIpcPassword(this.ipcData, str);
            editTextDialog.dismiss();
        }
    }
}
