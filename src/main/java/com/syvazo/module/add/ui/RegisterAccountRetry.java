/*
 * Retry hook used when registration returns a status other than 1; like RegisterAccountFailRetry,
 * it shows the checking loader, then restarts the timeout and the LAN check polling.
 */
package com.syvazo.module.add.ui;

import com.syvazo.nova.R;

class RegisterAccountRetry implements RetryListener{
    final RegisterAccountCallback parentCallback;

    RegisterAccountRetry(RegisterAccountCallback registerAccountCallback) {
        this.parentCallback = registerAccountCallback;
    }

    @Override
    public void toRetry() {
        parentCallback.lanFragment.showLoadingFragment(1, parentCallback.lanFragment.getResources().getString(R.string.ap_add_device_check_hint));
        parentCallback.lanFragment.startTimeout();
        parentCallback.lanFragment.startCheckPolling();
    }
}
