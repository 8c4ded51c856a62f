/*
 * Retry action on a registration result, owned by WifiPassRegisterAccountCallback. It shows the
 * loading view with the check hint, then starts the fragment's timeout before its polling again.
 */
package com.syvazo.module.add.ui;

import com.syvazo.nova.R;

class RegisterResultRetryListener implements RetryListener{
    final WifiPassRegisterAccountCallback owner;

    RegisterResultRetryListener(WifiPassRegisterAccountCallback owner){

        this.owner = owner;

    }

    @Override
    public void toRetry() {
        owner.fragment.showLoadingFragment(1,owner.fragment.getResources().getString(R.string.ap_add_device_check_hint));
        owner.fragment.startTimeout();
        owner.fragment.startPolling();
    }
}
