/*
 * Keeps PhoneLoginFragment's loginSignIn button enabled only while the phone, password and zone
 * fields all hold text, re-checking on each text change it is told about.
 */
package com.syvazo.module.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LoginFormWatcher implements TextWatcher {
    final PhoneLoginFragment fragment;


    LoginFormWatcher(final PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads all three fields from the fragment rather than the changed text, so the result is
        // the same whichever field changed; with phone and zone filled but password empty the
        // button is disabled, and spaces count as text.
        if (!TextUtils.isEmpty(fragment.changePhone.getText().toString()) && !TextUtils.isEmpty(fragment.loginPass.getText().toString()) && !TextUtils.isEmpty(fragment.changePhoneZone.getText().toString())) {
            fragment.loginSignIn.setEnabled(true);
        } else {
            fragment.loginSignIn.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
