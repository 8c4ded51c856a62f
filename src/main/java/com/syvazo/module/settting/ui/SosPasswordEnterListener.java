/*
 * First entry of a changed SOS password. A four-character value closes this dialog and is passed
 * to showConfirmPasswordDialog for re-entry; any other input leaves the dialog open.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

class SosPasswordEnterListener implements PasswordDialogListener {
    final SosSettingFragment fragment;

    SosPasswordEnterListener(SosSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onOkClick(PasswordInputDialog dialog, String password) {
        if (TextUtils.isEmpty(password) || password.length() != 4) return;
        dialog.dismiss();
        fragment.showConfirmPasswordDialog(password);


    }

    @Override
    public void onCancel(PasswordInputDialog dialog) {

    }
}
