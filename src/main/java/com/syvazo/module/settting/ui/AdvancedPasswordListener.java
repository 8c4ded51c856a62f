/*
 * Checks the first password entry in advanced settings: a four-character value closes the dialog
 * and goes to the fragment's confirmation dialog.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

class AdvancedPasswordListener implements PasswordDialogListener {
    final AdvancedSettingFragment fragment;

    AdvancedPasswordListener(AdvancedSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick(PasswordInputDialog dialog, String password) {
        // Empty or wrong-length input returns without dismissing, so the user can retry; e.g.
        // "123" stays open while "1234" moves on.
        if (TextUtils.isEmpty(password) || password.length() != 4) {
            return;
        }
        dialog.dismiss();
        fragment.showConfirmPasswordDialog(password);
    }

    @Override
    public void onCancel(PasswordInputDialog dialog) {

    }
}
