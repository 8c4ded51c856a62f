/*
 * Observes a stream of Long ticks and refreshes the device Wi-Fi list on each tick. Every tick
 * cancels the previous refresh call if there is one, then creates a new call and starts the
 * spinning refresh icon. It enqueues the call with a WifiListCallback, which later stops and hides
 * the icon.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import com.syvazo.api.ApiClient;
import com.syvazo.nova.R;

import rx.Observer;

class WifiRefreshSubscriber implements Observer<Long> {
    final APStepThreeFragment fragment;

    WifiRefreshSubscriber(APStepThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors are only logged. After onError an Rx stream delivers no more ticks, so
        // refreshing stops.
        this.fragment.logInfo(e.getMessage());
    }

    @Override
    public void onNext(Long tick) {
        // Cancelling the earlier call means only the newest request's reply is expected to fill
        // the list.
        if (this.fragment.refreshCall != null) {
            this.fragment.refreshCall.cancel();
        }

        this.fragment.refreshCall = ApiClient.getApi().getRefreshWifiListCall();
        this.fragment.rotateAnimation.setInterpolator(this.fragment.interpolator);
        this.fragment.apStepWifiRefresh.startAnimation(this.fragment.rotateAnimation);
        this.fragment.apStepWifiRefresh.setImageResource(R.drawable.icon_wifi_list_refresh);
        this.fragment.apStepWifiRefresh.setVisibility(View.VISIBLE);
        this.fragment.refreshCall.enqueue(new WifiListCallback(this));
    }
}
