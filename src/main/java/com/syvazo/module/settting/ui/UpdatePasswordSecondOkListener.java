/*
 * On confirmation, opens the same password-entry dialog as UpdatePasswordOkListener but routes its
 * OK to UpdatePasswordSecondInputListener.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.IPCData;
import com.syvazo.nova.R;

class UpdatePasswordSecondOkListener implements CommonDialogOkListener {
    final IPCListFragment fragment;
    private final IPCData ipcData;

    UpdatePasswordSecondOkListener(IPCListFragment fragment, IPCData ipcData) {
        this.fragment = fragment;
        this.ipcData = ipcData;
    }

    @Override
    public void onOkClick() {
        // Auto-dismiss is off; UpdatePasswordSecondInputListener closes the dialog itself after a
        // non-empty entry.
        EditTextDialog.createBuilder(this.fragment.getDelegateActivity()).setOk(this.fragment.getResources().getString(R.string.Confirm)).setCancel(this.fragment.getResources().getString(R.string.Cancel)).setDefaultName("").setContent(this.fragment.getResources().getString(R.string.ipc_input_password)).setAutoDismiss(false).setOKListener(new UpdatePasswordSecondInputListener(this, this.ipcData)).preBuilder().show();
    }
}
