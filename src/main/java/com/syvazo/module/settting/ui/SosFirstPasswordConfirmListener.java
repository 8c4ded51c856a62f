/*
 * Confirm step of the first-time SOS password. A matching re-entry moves on to toFirstSetMessage
 * with that password, while a mismatch or a cancel turns the switch back off and clears firstOpen.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

class SosFirstPasswordConfirmListener implements PasswordDialogListener {
    final SosSettingFragment fragment;
    private final String password;

    SosFirstPasswordConfirmListener(SosSettingFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }


    @Override
    public void onOkClick(PasswordInputDialog dialog, String confirmPassword) {
        // Input that is empty or not exactly four characters returns early and leaves the dialog
        // open.
        if (TextUtils.isEmpty(confirmPassword) || confirmPassword.length() != 4) return;
        dialog.dismiss();
        if (fragment.matches(password, confirmPassword)) {

            fragment.toFirstSetMessage(confirmPassword);
        } else {
            fragment.showToast(StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.password_not_match)));
            // setOn(false) runs while firstOpen is still true, so SosSwitchListener returns early
            // on any change this reset reports instead of starting another request.
            fragment.sosSettingDescriptionSwitch.setOn(false);
            fragment.firstOpen = false;
        }
    }

    @Override
    public void onCancel(PasswordInputDialog dialog) {
        fragment.sosSettingDescriptionSwitch.setOn(false);
        fragment.firstOpen = false;
    }
}
