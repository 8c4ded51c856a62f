/*
 * Timer task that calls moveCamera(2) on the fragment each time it fires, on the timer's thread.
 */
package com.syvazo.module.settting.ui;

import java.util.TimerTask;

class IpcMoveCameraTask2 extends TimerTask {
    final IPCFragment fragment;

    IpcMoveCameraTask2(IPCFragment iPCFragment) {
        this.fragment = iPCFragment;
    }

    @Override
    public void run() {
        this.fragment.moveCamera(2);
    }
}
