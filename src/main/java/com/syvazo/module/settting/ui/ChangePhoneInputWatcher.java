/*
 * Enables the send button of ChangePhoneFragment while both the phone number and zone fields hold
 * text. It does this only until a code has been sent. After codeSent is set, edits to these fields
 * leave the button as SendPhoneCodeCallback configured it.
 */
package com.syvazo.module.settting.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.syvazo.nova.R;

class ChangePhoneInputWatcher implements TextWatcher {
    final ChangePhoneFragment fragment;

    ChangePhoneInputWatcher(ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The last state applied to the button. It keeps the enable branch from repeating on every
     * keystroke.
     */
    boolean sendEnabled;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!fragment.codeSent) {
            if (!TextUtils.isEmpty(fragment.changePhone.getText())&&!TextUtils.isEmpty(fragment.changePhoneZone.getText()) && !sendEnabled) {
                fragment.changePhoneSend.setBackground(fragment.getResources().getDrawable(R.drawable.blue_rectangle));
                fragment.changePhoneSend.setEnabled(true);
                sendEnabled = true;
            } else if (TextUtils.isEmpty(fragment.changePhone.getText()) || TextUtils.isEmpty(fragment.changePhoneZone.getText()) && sendEnabled) {
                fragment.changePhoneSend.setBackground(fragment.getResources().getDrawable(R.drawable.alpha_input_rectangle));
                fragment.changePhoneSend.setEnabled(false);
                sendEnabled = false;
            }
        }
    }
}
