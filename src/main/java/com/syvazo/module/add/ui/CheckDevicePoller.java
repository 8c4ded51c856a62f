/*
 * Observer of a Long tick stream in the LAN add-device step: on each tick it cancels any check
 * request still pending on the fragment and enqueues a new one. Completion and error of the stream
 * are ignored.
 */
package com.syvazo.module.add.ui;

import com.syvazo.api.ApiClient;

import rx.Observer;

class CheckDevicePoller implements Observer<Long> {
    final APStepThreeLanFragment lanFragment;

    CheckDevicePoller(APStepThreeLanFragment lanFragment) {
        this.lanFragment = lanFragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long aLong) {
        lanFragment.logInfo("getcheckdevicecall7");
        // Already cancelled calls are skipped, and the new call reads deviceToken and token as
        // they stand on this tick.
        if (lanFragment.checkCall != null && !lanFragment.checkCall.isCanceled()) {
            lanFragment.checkCall.cancel();
        }
        lanFragment.checkCall = ApiClient.getApi().getCheckDeviceWifiWorkCall(lanFragment.deviceToken, lanFragment.token);
        lanFragment.checkCall.enqueue(new CheckWifiWorkCallback(CheckDevicePoller.this));
    }

}
