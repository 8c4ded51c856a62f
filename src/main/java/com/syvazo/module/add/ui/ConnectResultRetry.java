/*
 * Retry hook for the result screen opened by ShowConnectResultTask: shows the checking loader
 * again, then restarts the timeout and polling on the wifi password fragment, in that order.
 */
package com.syvazo.module.add.ui;

import com.syvazo.nova.R;

class ConnectResultRetry implements RetryListener{
    final ShowConnectResultTask parentTask;

    ConnectResultRetry(ShowConnectResultTask showConnectResultTask) {
        this.parentTask = showConnectResultTask;
    }

    @Override
    public void toRetry() {
        parentTask.fragment.showLoadingFragment(1, parentTask.fragment.getResources().getString(R.string.ap_add_device_check_hint));
        parentTask.fragment.startTimeout();
        parentTask.fragment.startPolling();
    }
}
