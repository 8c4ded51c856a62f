/*
 * On alert OK, opens a password-entry dialog with localized Confirm, Cancel and prompt texts and
 * an empty default, handing the entry to CheckPasswordInputListener for this camera.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.IPCData;
import com.syvazo.nova.R;

class CheckPasswordOkListener implements AlertDialogOkListener {
    final IPCListFragment fragment;
    private final IPCData ipcData;

    CheckPasswordOkListener(IPCListFragment fragment, IPCData ipcData) {
        this.fragment = fragment;
        this.ipcData = ipcData;
    }

    @Override
    public void onOkClick() {
        // Auto-dismiss is on here, while the update-password dialogs turn it off;
        // CheckPasswordInputListener also dismisses the dialog itself after a non-empty entry.
        EditTextDialog.createBuilder(this.fragment.getDelegateActivity()).setOk(this.fragment.getResources().getString(R.string.Confirm)).setCancel(this.fragment.getResources().getString(R.string.Cancel)).setDefaultName("").setContent(this.fragment.getResources().getString(R.string.ipc_input_password)).setAutoDismiss(true).setOKListener(new CheckPasswordInputListener(this, this.ipcData)).preBuilder().show();
    }
}
