/*
 * Formats the resend countdown label as 120 plus the negated animated value truncated toward zero,
 * followed by the localized "s". For example, val 0 gives "120" and val 45.7 gives "75".
 */
package com.syvazo.module.settting.ui;

import android.widget.TextView;

import com.syvazo.util.StringResUtils;
import com.syvazo.animation.ProgressTextUpdater;

class PhoneCountdownTextUpdater implements ProgressTextUpdater<TextView> {
    final ChangePhoneFragment fragment;

    PhoneCountdownTextUpdater(ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(TextView textView, float val) {
        textView.setText(String.valueOf(120 + (int) (-val)) + StringResUtils.getLocalizedString("s"));
    }
}
