/*
 * Applies a choice from a two-option action sheet to ChangePermissionFragment. It updates the
 * option view's label and left icon, keeps the dropdown arrow on the right, and records the value
 * in selectedPermission. Dismissing the sheet leaves everything unchanged.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class PermissionOptionTwoWayDialogListener implements ActionSheetListener {
    final ChangePermissionFragment fragment;

    PermissionOptionTwoWayDialogListener(ChangePermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 selects 20, and any other index, including out-of-range values, selects 10.
        if (index == 0) {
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
