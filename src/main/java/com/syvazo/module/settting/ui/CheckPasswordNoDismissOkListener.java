/*
 * On alert OK, opens a password-entry dialog with localized Confirm, Cancel and prompt texts and
 * an empty default, whose OK is handled by CheckPasswordNoDismissInputListener with the same
 * camera data.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.IPCData;
import com.syvazo.nova.R;

class CheckPasswordNoDismissOkListener implements AlertDialogOkListener {
    final IPCListFragment fragment;
    private final IPCData ipcData;

    CheckPasswordNoDismissOkListener(IPCListFragment fragment, IPCData ipcData) {
        this.fragment = fragment;
        this.ipcData = ipcData;
    }

    @Override
    public void onOkClick() {
        // The builder calls match CheckPasswordOkListener, auto-dismiss on included; only the OK
        // listener differs.
        EditTextDialog.createBuilder(this.fragment.getDelegateActivity()).setOk(this.fragment.getResources().getString(R.string.Confirm)).setCancel(this.fragment.getResources().getString(R.string.Cancel)).setDefaultName("").setContent(this.fragment.getResources().getString(R.string.ipc_input_password)).setAutoDismiss(true).setOKListener(new CheckPasswordNoDismissInputListener(this, this.ipcData)).preBuilder().show();
    }
}
