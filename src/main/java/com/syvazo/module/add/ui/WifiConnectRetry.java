/*
 * Retry hook for the result screen that CheckWifiWorkCallback opens when the wifi list marks the
 * device offline: shows the checking loader on the LAN fragment, then restarts its timeout and
 * device check polling.
 */
package com.syvazo.module.add.ui;

import com.syvazo.nova.R;

class WifiConnectRetry implements RetryListener{
    final CheckWifiWorkCallback parentCallback;

    WifiConnectRetry(CheckWifiWorkCallback checkWifiWorkCallback) {
        this.parentCallback = checkWifiWorkCallback;
    }

    @Override
    public void toRetry() {
        parentCallback.poller.lanFragment.showLoadingFragment(1, parentCallback.poller.lanFragment.getResources().getString(R.string.ap_add_device_check_hint));
        parentCallback.poller.lanFragment.startTimeout();
        parentCallback.poller.lanFragment.startCheckPolling();
    }
}
