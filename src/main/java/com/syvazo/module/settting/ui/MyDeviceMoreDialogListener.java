/*
 * Handles the action sheet opened for one row of the device list, using the row position it was
 * created with. Button 0 switches to that device, button 1 opens a rename dialog whose confirm
 * goes to MyDeviceRenameConfirmListener, and button 2 asks the fragment for a delete confirmation.
 * Any other index, or dismissing the sheet, does nothing.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;
import com.syvazo.user.UserManager;

class MyDeviceMoreDialogListener implements ActionSheetListener {
    final MyDeviceFragment fragment;
    private final int position;

    MyDeviceMoreDialogListener(MyDeviceFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 switches to the device at this position. With isNotShowCurrentDevice set it
        // always switches. Otherwise it switches only when the row's host is not the current one.
        if (index == 0) {
            if (fragment.getArguments() != null && fragment.getArguments().getBoolean("isNotShowCurrentDevice")) {
                fragment.getDelegateActivity().removeAllCommonFragment();
                fragment.getMainActivity().toChangeDeviceById(fragment.deviceList.get(position).getId());
            } else {
                // Choosing the row of the device already in use does nothing, so the open screens
                // stay in place.
                if (!fragment.deviceList.get(position).getId().equals(UserManager.getInstance().getCurrentDeviceId())) {
                    fragment.getDelegateActivity().removeAllCommonFragment();
                    fragment.getMainActivity().toChangeDeviceById(fragment.deviceList.get(position).getId());
                }
            }
        } else if (index == 1) {
            // setAutoDismiss(false) keeps the dialog open when Confirm is pressed;
            // MyDeviceRenameConfirmListener dismisses it itself after passing the new name on.
            EditTextDialog.createBuilder(fragment.getDelegateActivity()).setOk(fragment.getResources().getString(R.string.Confirm)).setCancel(fragment.getResources().getString(R.string.Cancel)).setDefaultName(fragment.deviceList.get(position).getName()).setContent(fragment.getResources().getString(R.string.change_device_name_title)).setAutoDismiss(false).setOKListener(new MyDeviceRenameConfirmListener(this, position)).preBuilder().show();
        } else if (index == 2) {
            fragment.showDeleteConfirm(position);
        }
    }
}
