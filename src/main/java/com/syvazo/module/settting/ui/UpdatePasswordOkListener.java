/*
 * On confirmation, opens a password-entry dialog with localized texts and an empty default, whose
 * OK goes to UpdatePasswordInputListener for this camera.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.IPCData;
import com.syvazo.nova.R;

class UpdatePasswordOkListener implements CommonDialogOkListener {
    final IPCListFragment fragment;
    private final IPCData ipcData;

    UpdatePasswordOkListener(IPCListFragment fragment, IPCData ipcData) {
        this.fragment = fragment;
        this.ipcData = ipcData;
    }

    @Override
    public void onOkClick() {
        // Auto-dismiss is off, so closing after valid input is left to
        // UpdatePasswordInputListener.
        EditTextDialog.createBuilder(this.fragment.getDelegateActivity()).setOk(this.fragment.getResources().getString(R.string.Confirm)).setCancel(this.fragment.getResources().getString(R.string.Cancel)).setDefaultName("").setContent(this.fragment.getResources().getString(R.string.ipc_input_password)).setAutoDismiss(false).setOKListener(new UpdatePasswordInputListener(this, this.ipcData)).preBuilder().show();
    }
}
