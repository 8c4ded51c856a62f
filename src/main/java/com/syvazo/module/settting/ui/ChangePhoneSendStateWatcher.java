/*
 * Drives the enabled look of the ChangePhoneFragment send button from the phone and zone fields.
 * The button is enabled once both hold text and disabled when either is cleared. Checks stop once
 * fragment.codeSent is true, so the form's code-entry mode is not overridden by later edits to the
 * number.
 */
package com.syvazo.module.settting.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.syvazo.nova.R;

class ChangePhoneSendStateWatcher implements TextWatcher {
    final ChangePhoneFragment fragment;

    ChangePhoneSendStateWatcher(ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Remembers whether this watcher last enabled the button, so the enable branch runs only on a
     * change.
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
