/*
 * Runs four seconds after CheckWifiWorkCallback confirms an added device: removes every common
 * fragment, shows loader type 0, then asks UserManager to reload all data.
 */
package com.syvazo.module.add.ui;

import com.syvazo.user.UserManager;

class DelayedRefreshTask implements Runnable {
    final CheckWifiWorkCallback parentCallback;

    DelayedRefreshTask(CheckWifiWorkCallback checkWifiWorkCallback) {
        this.parentCallback = checkWifiWorkCallback;
    }

    @Override
    public void run() {
        parentCallback.poller.lanFragment.getDelegateActivity().removeAllCommonFragment();
        parentCallback.poller.lanFragment.showLoadingFragment(0);
        UserManager.getInstance().getAllData();
    }
}
