/*
 * Timer task that calls the fragment's moveCamera(4) on each run, on the Timer's own thread.
 */
package com.syvazo.module.settting.ui;

import java.util.TimerTask;

class IpcMoveCameraTask4 extends TimerTask {
    final IPCFragment fragment;

    IpcMoveCameraTask4(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.moveCamera(4);
    }
}
