/*
 * Checks the ChangeUidFragment user-name field after each edit. Three or more characters enable
 * the send button at full opacity and hide both warning views. Anything shorter disables it at
 * ChangeUidFragment.disabledAlpha and shows them. It keeps no flag, so the full state is applied
 * on every change.
 */
package com.syvazo.module.settting.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.syvazo.nova.R;

class ChangeUidTextWatcher implements TextWatcher {
    final ChangeUidFragment fragment;

    ChangeUidTextWatcher(ChangeUidFragment fragment) {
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
        // For example, "ab" has length 2 and takes the else branch, while "abc" reaches 3 and
        // enables the button.
        if (!TextUtils.isEmpty(fragment.bindAccountUserName.getText()) &&
                fragment.bindAccountUserName.getText().length() >= 3) {
            fragment.changeUidSend.setBackground(fragment.getResources().getDrawable(R.drawable.blue_rectangle));
            fragment.changeUidSend.setAlpha(1.0f);
            fragment.changeUidSend.setEnabled(true);
            fragment.bindAccountWrongHint.setVisibility(View.GONE);
            fragment.bindAccountUserNameWarn.setVisibility(View.GONE);
        } else {
            // Both branches set the same blue background, so only the alpha and the enabled flag
            // distinguish the disabled state.
            fragment.changeUidSend.setBackground(fragment.getResources().getDrawable(R.drawable.blue_rectangle));
            fragment.changeUidSend.setAlpha(ChangeUidFragment.disabledAlpha);
            fragment.changeUidSend.setEnabled(false);
            fragment.bindAccountWrongHint.setVisibility(View.VISIBLE);
            fragment.bindAccountUserNameWarn.setVisibility(View.VISIBLE);
        }
    }
}
