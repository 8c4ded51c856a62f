/*
 * Enables the unbind button once the code field has text and disables it when the field is
 * emptied, swapping its background between the blue and the translucent drawable. Only
 * afterTextChanged acts, and it does nothing while the fragment's isCounting is set.
 */
package com.syvazo.module.settting.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.syvazo.nova.R;

class UnbindPhoneTextWatcher implements TextWatcher {
    /**
     * Holds the state this watcher last applied, so the button is restyled only when the field
     * goes from empty to non-empty or back. Typing a second character changes nothing.
     */
    boolean buttonEnabled;
    final UnbindPhoneFragment fragment;

    UnbindPhoneTextWatcher(UnbindPhoneFragment unbindPhoneFragment) {
        fragment = unbindPhoneFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!fragment.isCounting) {
            // Reads changePhoneMessage rather than s, so the result depends on that field, not on
            // which view the watcher is attached to.
            if (!TextUtils.isEmpty(fragment.changePhoneMessage.getText()) && !buttonEnabled) {
                fragment.changePhoneUnbind.setBackground(fragment.getResources().getDrawable(R.drawable.blue_rectangle));
                fragment.changePhoneUnbind.setEnabled(true);
                buttonEnabled = true;
            } else if (TextUtils.isEmpty(fragment.changePhoneMessage.getText()) && buttonEnabled) {
                fragment.changePhoneUnbind.setBackground(fragment.getResources().getDrawable(R.drawable.alpha_input_rectangle));
                fragment.changePhoneUnbind.setEnabled(false);
                buttonEnabled = false;
            }
        }
    }
}
