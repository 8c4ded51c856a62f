/*
 * Sends parameter code 8228 with an empty string to the device identified by the fragment's
 * mUserid, and reports no result.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

class ClearParamRunnable implements Runnable {
    final IPCFragment fragment;

    ClearParamRunnable(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NativeCaller.SetParam(this.fragment.mUserid, 8228, "");
    }
}
