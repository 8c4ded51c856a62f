/*
 * Formats a countdown label for ForgetPassConfirmFragment from an animation progress value, as a
 * whole number followed by a localized suffix.
 */
package com.syvazo.module.login;

import android.widget.TextView;

import com.syvazo.util.StringResUtils;
import com.syvazo.animation.ProgressTextUpdater;

class CountdownUpdater implements ProgressTextUpdater<TextView> {
    final ForgetPassConfirmFragment fragment;


    CountdownUpdater(final ForgetPassConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(TextView textView, float progress) {
        // The cast truncates after negation: progress 2.7 gives -2 + 30 = 28, progress 0 gives 30,
        // and progress 31 gives -1.
        textView.setText(String.valueOf((int) -progress + 30) + StringResUtils.getLocalizedString("s"));
    }
}
