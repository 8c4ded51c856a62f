/*
 * Retry hook used when the registration request fails in transport: shows the checking loader on
 * the LAN fragment, then restarts its timeout and check polling, in that order.
 */
package com.syvazo.module.add.ui;

import com.syvazo.nova.R;

class RegisterAccountFailRetry implements RetryListener{
    final RegisterAccountCallback parentCallback;

    RegisterAccountFailRetry(RegisterAccountCallback registerAccountCallback) {
        this.parentCallback = registerAccountCallback;
    }
    @Override
    public void toRetry() {
        parentCallback.lanFragment.showLoadingFragment(1,parentCallback.lanFragment.getResources().getString(R.string.ap_add_device_check_hint));
        parentCallback.lanFragment.startTimeout();
        parentCallback.lanFragment.startCheckPolling();
    }
}
