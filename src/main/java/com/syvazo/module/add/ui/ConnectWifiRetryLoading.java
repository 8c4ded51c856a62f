/*
 * Retry hook used after the connect-wifi request fails in transport: shows the checking loader
 * again, then resends through the wifi password fragment's toNext.
 */
package com.syvazo.module.add.ui;

import com.syvazo.nova.R;

class ConnectWifiRetryLoading implements RetryListener{
    final ConnectWifiCallback parentCallback;

    ConnectWifiRetryLoading(ConnectWifiCallback connectWifiCallback) {
        this.parentCallback = connectWifiCallback;
    }

    @Override
    public void toRetry() {
        parentCallback.fragment.showLoadingFragment(1,parentCallback.fragment.getResources().getString(R.string.ap_add_device_check_hint));
        parentCallback.fragment.toNext();
    }
}
