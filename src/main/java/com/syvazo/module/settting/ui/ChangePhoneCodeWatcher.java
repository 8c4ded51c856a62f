/*
 * Turns the send button of ChangePhoneFragment on or off as the verification-code field goes
 * between empty and non-empty. On each edit it reads changePhoneMessage directly rather than the
 * passed Editable. The sendEnabled flag makes the background and enabled state change only on a
 * transition, so typing more digits changes nothing.
 */
package com.syvazo.module.settting.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.syvazo.nova.R;

class ChangePhoneCodeWatcher implements TextWatcher {
    final ChangePhoneFragment fragment;

    ChangePhoneCodeWatcher(ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The state this watcher last applied to the button. It starts false, so the first non-empty
     * text takes the enable branch.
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
        if (!TextUtils.isEmpty(fragment.changePhoneMessage.getText()) && !sendEnabled) {
            fragment.changePhoneSend.setBackground(fragment.getResources().getDrawable(R.drawable.blue_rectangle));
            fragment.changePhoneSend.setEnabled(true);
            sendEnabled = true;
        } else if (TextUtils.isEmpty(fragment.changePhoneMessage.getText()) && sendEnabled) {
            fragment.changePhoneSend.setBackground(fragment.getResources().getDrawable(R.drawable.alpha_input_rectangle));
            fragment.changePhoneSend.setEnabled(false);
            sendEnabled = false;
        }
    }
}
