/*
 * Checks the new device password typed into PasswordInputDialog against the password captured when
 * this listener was built. On a match it asks AdvancedSettingFragment to change the device
 * password; otherwise it shows the localized not-match toast.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

class PasswordInputDialogListener implements PasswordDialogListener {
    final AdvancedSettingFragment fragment;
    private final String password;

    PasswordInputDialogListener(AdvancedSettingFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public void onOkClick(PasswordInputDialog dialog, String newPassword) {
        // Input that is empty or not exactly 4 characters is ignored and the dialog stays open.
        // For example, "123" and "12345" both return here.
        if (TextUtils.isEmpty(newPassword) || newPassword.length() != 4) {
            return;
        }
        dialog.dismiss();
        if (fragment.isPasswordMatch(password, newPassword)) {
            fragment.changeDevicePassword(newPassword);
        } else {
            fragment.showToast(StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.password_not_match)));
        }
    }

    @Override
    public void onCancel(PasswordInputDialog dialog) {

    }
}
