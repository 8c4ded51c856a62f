/*
 * Keeps the email send button in step with the email field: after every edit it re-checks the
 * field's text, and the before and during hooks stay empty because only the final text matters.
 */
package com.syvazo.module.settting.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.syvazo.nova.R;
import com.syvazo.util.TimeUtils;

class EmailInputWatcher implements TextWatcher {
    final ChangeEmailFragment fragment;

    EmailInputWatcher(ChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The emptiness test comes first, so isEmail is reached only for non-empty text; both
        // branches set the same drawable and differ only in alpha (dimAlpha versus 1) and enabled
        // state, so invalid input leaves a faded, disabled button.
        if (TextUtils.isEmpty(fragment.changeEmail.getText()) || !TimeUtils.isEmail(fragment.changeEmail.getText().toString())) {
            fragment.changeEmailSend.setBackground(fragment.getResources().getDrawable(R.drawable.blue_rectangle));
            fragment.changeEmailSend.setAlpha(ChangeEmailFragment.dimAlpha);
            fragment.changeEmailSend.setEnabled(false);
        } else {
            fragment.changeEmailSend.setBackground(fragment.getResources().getDrawable(R.drawable.blue_rectangle));
            fragment.changeEmailSend.setAlpha(1f);
            fragment.changeEmailSend.setEnabled(true);
        }
    }
}
