/*
 * Runs when the update countdown stops, restoring full opacity, enabling the retry button again
 * and resetting its label.
 */
package com.syvazo.module.other;

import com.syvazo.animation.OnStopListener;
import com.syvazo.nova.R;

class OfflineRetryStopListener implements OnStopListener {
    final OfflineFragment fragment;

    OfflineRetryStopListener(OfflineFragment offlineFragment) {
        this.fragment = offlineFragment;
    }

    @Override
    public void onStop() {
        this.fragment.offlineRetry.setAlpha(1.0f);
        this.fragment.offlineRetry.setEnabled(true);
        // The updater has left a seconds suffix on the label, so the plain localized retry text is
        // set again here.
        this.fragment.offlineRetry.setLocalText(this.fragment.getResources().getString(R.string.offline_retry));
    }
}
