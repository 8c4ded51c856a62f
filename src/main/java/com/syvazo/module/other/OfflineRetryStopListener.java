package com.syvazo.module.other;

import com.syvazo.animation.h;
import com.syvazo.nova.R;

class OfflineRetryStopListener implements h {
    final OfflineFragment fragment;

    OfflineRetryStopListener(OfflineFragment offlineFragment) {
        this.fragment = offlineFragment;
    }

    @Override
    public void onStop() {
        this.fragment.offlineRetry.setAlpha(1.0f);
        this.fragment.offlineRetry.setEnabled(true);
        this.fragment.offlineRetry.setLocalText(this.fragment.getResources().getString(R.string.offline_retry));
    }
}
