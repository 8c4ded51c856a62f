/*
 * Handles OK in the password input dialog. A non-empty entry is sent to the IPC setting screen and
 * the dialog is dismissed; an empty or null entry leaves the dialog open.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

class PasswordInputOkListener implements EditTextDialogCallback {


        @Override
        public void onOkClick(EditTextDialog inputDialog, String result) {
            if(!TextUtils.isEmpty(result)){
                ipcDetailSetting.toUpdataNewIpcPassword(result);
                inputDialog.dismiss();
            }
        }
    final IpcDetailSetting ipcDetailSetting;

    PasswordInputOkListener(IpcDetailSetting ipcDetailSetting) {
        this.ipcDetailSetting = ipcDetailSetting;
    }
}
