/*
 * Applies a choice from a three-option action sheet to ChangePermissionFragment. The option view
 * gets that permission's label and left icon, with the dropdown arrow on the right.
 * selectedPermission records the chosen value. Dismissing the sheet without choosing does nothing.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class PermissionOptionThreeWayDialogListener implements ActionSheetListener {
    final ChangePermissionFragment fragment;

    PermissionOptionThreeWayDialogListener(ChangePermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 maps to 30, index 1 to 20, and any other index to 10, so index 2 or higher gives
        // 10.
        if (index == 0) {
            fragment.changePermissionOption.setLocalText(fragment.getPermissionLabel(30));
            // The drawable arguments are in left, top, right, bottom order. This puts the
            // permission icon on the left and the dropdown arrow on the right.
            fragment.changePermissionOption.setCompoundDrawablesWithIntrinsicBounds(fragment.getPermissionDrawable(30), null, fragment.getResources().getDrawable(R.drawable.icon_member_setting_edit_dropdown), null);
            fragment.selectedPermission = 30;
        } else if (index == 1) {
            fragment.changePermissionOption.setLocalText(fragment.getPermissionLabel(20));
            fragment.changePermissionOption.setCompoundDrawablesWithIntrinsicBounds(fragment.getPermissionDrawable(20), null, fragment.getResources().getDrawable(R.drawable.icon_member_setting_edit_dropdown), null);
            fragment.selectedPermission = 20;
        } else {
            fragment.changePermissionOption.setLocalText(fragment.getPermissionLabel(10));
            fragment.changePermissionOption.setCompoundDrawablesWithIntrinsicBounds(fragment.getPermissionDrawable(10), null, fragment.getResources().getDrawable(R.drawable.icon_member_setting_edit_dropdown), null);
            fragment.selectedPermission = 10;
        }
    }
}
