/*
 * Writes the animated value as remaining seconds, followed by the localized string for key "s".
 */
package com.syvazo.module.settting.ui;

import android.widget.TextView;

import com.syvazo.util.StringResUtils;
import com.syvazo.animation.ProgressTextUpdater;

class UnbindCountdownUpdater implements ProgressTextUpdater<TextView> {
    final UnbindPhoneFragment fragment;

    UnbindCountdownUpdater(UnbindPhoneFragment unbindPhoneFragment) {
        fragment = unbindPhoneFragment;
    }

    @Override
    public void update(TextView object, float value) {
        // The cast truncates toward zero, so value 30.4 gives -30 + 120 = 90.
        object.setText(((int) -value + 120) + StringResUtils.getLocalizedString("s"));
    }
}
