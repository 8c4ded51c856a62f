/*
 * Confirm step of an SOS password change. The re-entered value is checked against the password
 * given at construction, and a match sends the change request, whose result goes to
 * SosChangePasswordResponseCallback.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.api.ApiClient;
import com.syvazo.nova.R;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;

class SosChangePasswordListener implements PasswordDialogListener {
    final SosSettingFragment fragment;
    private final String password;

    SosChangePasswordListener(SosSettingFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }


    @Override
    public void onOkClick(PasswordInputDialog dialog, String confirmPassword) {
        // Null, empty or non-four-character input returns before dismiss, so the dialog stays
        // open; typing "123" leaves it showing.
        if (TextUtils.isEmpty(confirmPassword) || confirmPassword.length() != 4) return;
        dialog.dismiss();
        if (fragment.matches(password, confirmPassword)) {
            fragment.showTimeOutLoadinFramgmentWithErrorAlert();

            // A fresh message id is stored on the fragment and sent together with the user id,
            // device token and new password.
            fragment.messageId = MessageUtils.getMessageId();
            ApiClient.getApi().getChangeSosPassword(UserManager.getInstance().getUser().getResult().getUid(), fragment.messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), confirmPassword).enqueue(new SosChangePasswordResponseCallback(this));
        } else {
            // The dialog is already dismissed at this point, so after a mismatch the user starts
            // the change again.
            fragment.showToast(StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.password_not_match)));
        }
    }

    @Override
    public void onCancel(PasswordInputDialog dialog) {

    }
}
