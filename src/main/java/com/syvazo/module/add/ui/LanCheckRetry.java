/*
 * Retry hook tied to CheckTimeoutTask: shows the checking loader on the holder's fragment, then
 * restarts its timeout and the LAN device check polling.
 */
package com.syvazo.module.add.ui;

import com.syvazo.nova.R;

class LanCheckRetry implements RetryListener{
    final CheckTimeoutTask holder;

    LanCheckRetry(CheckTimeoutTask holder) {

        this.holder = holder;

    }

    @Override
    public void toRetry() {
        holder.fragment.showLoadingFragment(1, holder.fragment.getResources().getString(R.string.ap_add_device_check_hint));
        holder.fragment.startTimeout();
        holder.fragment.startCheckPolling();
    }
}
