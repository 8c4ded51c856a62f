/*
 * Runnable that tells the wifi list adapter its data changed, then calls
 * closeTimeOutLoadinFramgmentWithErrorAlert on the fragment.
 */
package com.syvazo.ui;

class WifiListRefreshTask implements Runnable {
    final WifiListFragment wifiFragment;

    WifiListRefreshTask(WifiListFragment wifiFragment) {
        this.wifiFragment = wifiFragment;
    }

    @Override
    public void run() {
        wifiFragment.adapter.notifyDataSetChanged();
        wifiFragment.closeTimeOutLoadinFramgmentWithErrorAlert();
    }
}
