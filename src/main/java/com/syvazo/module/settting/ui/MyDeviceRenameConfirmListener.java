/*
 * Rename dialog confirm: passes the row position and the typed name to the device fragment, then
 * dismisses the dialog itself because it was built without auto-dismiss, and finally shows a
 * loading screen.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.nova.R;

class MyDeviceRenameConfirmListener implements EditTextDialogCallback {
    final MyDeviceMoreDialogListener owner;
    private final int position;

    MyDeviceRenameConfirmListener(MyDeviceMoreDialogListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onOkClick(EditTextDialog dialog, String newName) {
        owner.fragment.changeDeviceName(position, newName);
        dialog.dismiss();
        owner.fragment.showLoadingFragment(0, owner.fragment.getResources().getString(R.string.loading));
    }
}
