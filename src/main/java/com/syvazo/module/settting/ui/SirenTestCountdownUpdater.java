/*
 * Animation text updater that shows the localized siren-testing label followed by the remaining
 * count in brackets on the given view.
 */
package com.syvazo.module.settting.ui;

import android.widget.TextView;

import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;
import com.syvazo.animation.ProgressTextUpdater;

class SirenTestCountdownUpdater implements ProgressTextUpdater<TextView> {

        @Override
        public void update(TextView target, float progress) {
            // progress is truncated to an int and subtracted from TIME_OUT; for example, TIME_OUT
            // 10 and progress 3.7 give "label(7)".
            target.setText(new StringBuilder(String.valueOf(StringResUtils.getLocalizedString(this.fragment.getResources().getString(R.string.siren_testing)))).append("(").append(this.fragment.TIME_OUT - ((int) progress)).append(")").toString());
        }
    final ModifyASKPlugsFragment fragment;

    SirenTestCountdownUpdater(ModifyASKPlugsFragment modifyPlugsFragment) {
        this.fragment = modifyPlugsFragment;
    }
}
