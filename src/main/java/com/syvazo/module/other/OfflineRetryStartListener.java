/*
 * Runs when the update countdown begins, dimming the retry button to half opacity and disabling it
 * so it can't be tapped during the countdown.
 */
package com.syvazo.module.other;

import com.syvazo.animation.AnimationStartCallback;

class OfflineRetryStartListener implements AnimationStartCallback {
    final OfflineFragment fragment;

    OfflineRetryStartListener(OfflineFragment offlineFragment) {
        this.fragment = offlineFragment;
    }

    @Override
    public void onStart() {
        this.fragment.offlineRetry.setAlpha(0.5f);
        this.fragment.offlineRetry.setEnabled(false);
    }
}
