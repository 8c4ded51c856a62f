package com.syvazo.module.settting.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the user name on BindAccountFragment: once it is long enough again (3 characters, the
 * rule toConfirm applies), the warnings that toConfirm showed are taken away.
 */
class UserNameInputWatcher implements TextWatcher {
    final BindAccountFragment fragment;

    UserNameInputWatcher(BindAccountFragment fragment) {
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
        if (s != null && s.length() >= 3) {
            fragment.bindAccountWrongHint.setVisibility(View.INVISIBLE);
            fragment.bindAccountUserNameWarn.setVisibility(View.GONE);
        }
    }
}
