package com.syvazo.module.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps sign-in enabled only while the name and password fields are both non-empty.
 */
class LoginPassWatcher implements TextWatcher {
    final LoginFragment fragment;

    LoginPassWatcher(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        fragment.loginSignIn.setEnabled(!TextUtils.isEmpty(fragment.loginName.getText().toString())
                && !TextUtils.isEmpty(fragment.loginPass.getText().toString()));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
