package com.syvazo.module.add.ui;

import com.syvazo.api.ApiClient;

import rx.Observer;

/**
 * Runs once per tick in the wifi password flow. Each tick cancels any pending check and sends a
 * new one with deviceToken and token.
 */
class WifiPassCheckPoller implements Observer<Long> {
    final APStepThreeWifiPassFragment fragment;

    WifiPassCheckPoller(APStepThreeWifiPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long o) {
        fragment.logInfo("getcheckdevicecall7");
        // Keeps at most one check request in flight even when replies are slower than the tick
        // interval.
        if (fragment.checkCall != null && !fragment.checkCall.isCanceled()) {
            fragment.checkCall.cancel();
        }
        fragment.checkCall = ApiClient.getApi().getCheckDeviceWifiWorkCall(fragment.deviceToken, fragment.token);
        fragment.checkCall.enqueue(new CheckWifiCallback(WifiPassCheckPoller.this));
    }

}
