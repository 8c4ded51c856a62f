/*
 * Sends parameter code 8228 with an empty payload to the device identified by the settings
 * fragment's user id.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

class FormatSdCardRunnable implements Runnable {
    final FormatSdCardFinalListener parent;

    FormatSdCardRunnable(FormatSdCardFinalListener formatSdCardFinalListener) {
        this.parent = formatSdCardFinalListener;
    }

    @Override
    public void run() {
        // The fragment is reached through three parent links: final, confirm, then click listener.
        NativeCaller.SetParam(this.parent.parent.parent.fragment.mUserid, 8228, "");
    }
}
