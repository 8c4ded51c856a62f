/*
 * Restarts the device check from the offline result screen. It shows the loading view with the
 * check hint, then starts the timeout and polling again on the fragment reached through the
 * CheckWifiCallback it holds.
 */
package com.syvazo.module.add.ui;

import com.syvazo.nova.R;

class ConnectRetryListener implements RetryListener{
    final CheckWifiCallback outer;

    ConnectRetryListener(CheckWifiCallback outer){

        this.outer = outer;

    }

    @Override
    public void toRetry() {
        outer.owner.fragment.showLoadingFragment(1,outer.owner.fragment.getResources().getString(R.string.ap_add_device_check_hint));
        outer.owner.fragment.startTimeout();
        outer.owner.fragment.startPolling();
    }

}
