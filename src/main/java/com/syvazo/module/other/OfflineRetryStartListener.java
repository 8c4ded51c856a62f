package com.syvazo.module.other;

import com.syvazo.animation.g;

class OfflineRetryStartListener implements g {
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
