/*
 * Retry hook for a rejected connect-wifi reply; calls toNext again without showing a loader first.
 */
package com.syvazo.module.add.ui;

class ConnectWifiRetryNext implements RetryListener{
    final ConnectWifiCallback parentCallback;

    ConnectWifiRetryNext(ConnectWifiCallback connectWifiCallback) {
        this.parentCallback = connectWifiCallback;
    }

    @Override
    public void toRetry() {
        parentCallback.fragment.toNext();
    }
}
