/*
 * Checks the password typed into the unbind dialog before deleting the account. A match with the
 * stored user_password calls deleteAccount; a mismatch opens an alert whose OK button reopens the
 * prompt through ChangeUidRetryListener.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.nova.R;
import com.syvazo.util.PreferenceUtils;

class ChangeUidUnbindConfirmListener implements EditTextDialogCallback {
    final ChangeUidFragment fragment;

    ChangeUidUnbindConfirmListener(ChangeUidFragment fragment){this.fragment=fragment;}

    @Override
    public void onOkClick(EditTextDialog dialog, String msg) {
        // Empty input leaves the dialog open and does nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        dialog.dismiss();
        // Compared against the locally stored password; the server is not asked.
        if (msg.equals(PreferenceUtils.SGet("user_password"))) {
            fragment.deleteAccount(msg);
        } else {
            CustomAlertDialog.createBuilder(fragment.getMainActivity()).setOk(fragment.getResources().getString(R.string.change_uid_unbind_input_again))
                    .setCancel(fragment.getResources().getString(R.string.Cancel)).setContent(fragment.getResources().getString(R.string.change_uid_unbind_wrong_password)).setOKListener(new ChangeUidRetryListener(this))
                    .setCancelColor(fragment.getResources().getColor(R.color.colorLogout)).preBuilder().show();
        }
    }
}
