/*
 * Dialog cancel listener whose onClick does nothing, so cancelling leaves the wifi fragment as it
 * was.
 */
package com.syvazo.ui;

import com.syvazo.module.settting.ui.CommonDialogCancelListener;

class WifiListEmptyClickListener implements CommonDialogCancelListener {
    final WifiListFragment wifiFragment;

    WifiListEmptyClickListener(WifiListFragment wifiFragment) {
        this.wifiFragment = wifiFragment;
    }

    @Override
    public void onClick() {}
}
