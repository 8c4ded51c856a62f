/*
 * Builds the retry button's label on each step of the update countdown, starting from the
 * localized retry string every time, so text from earlier steps never piles up.
 */
package com.syvazo.module.other;

import android.widget.TextView;

import com.syvazo.animation.ProgressTextUpdater;
import com.syvazo.util.StringResUtils;
import com.syvazo.nova.R;

class OfflineCountdownTextUpdater implements ProgressTextUpdater<TextView> {
    final OfflineFragment fragment;

    OfflineCountdownTextUpdater(OfflineFragment offlineFragment) {
        this.fragment = offlineFragment;
    }

    // Shows the retry text followed by the seconds left
    @Override
    public void update(TextView textView, float f) {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(StringResUtils.getLocalizedString(this.fragment.getResources().getString(R.string.offline_retry))));
        // The value f counts upward, so 20 minus its truncated value counts down: f = 5.7 gives
        // (int)(-5.7) = -5, then -5 + 20 = 15, and f = 20 gives 0.
        stringBuilder.append("(").append(((int) (-f)) + 20).append(StringResUtils.getLocalizedString("s")).append(")");
        textView.setText(stringBuilder.toString());
    }
}
