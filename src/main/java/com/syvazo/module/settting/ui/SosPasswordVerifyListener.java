/*
 * Accepts a four-character password, closes the dialog and passes the password to
 * showRePasswordDialog; empty, shorter or longer input keeps the dialog open. A cancel turns the
 * switch off before clearing firstOpen, so SosSwitchListener still ignores the reset.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

class SosPasswordVerifyListener implements PasswordDialogListener {
    final SosSettingFragment fragment;

    SosPasswordVerifyListener(SosSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onOkClick(PasswordInputDialog dialog, String password) {
        if (TextUtils.isEmpty(password) || password.length() != 4) return;
        dialog.dismiss();
        fragment.showRePasswordDialog(password);


    }

    @Override
    public void onCancel(PasswordInputDialog dialog) {
        fragment.sosSettingDescriptionSwitch.setOn(false);
        fragment.firstOpen = false;
    }
}
