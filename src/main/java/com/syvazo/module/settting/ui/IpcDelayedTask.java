package com.syvazo.module.settting.ui;

import java.util.TimerTask;

/**
 * TimerTask runs on the Timer's own thread, not the UI thread.
 */
class IpcDelayedTask extends TimerTask {
    final IPCFragment fragment;

    IpcDelayedTask(IPCFragment iPCFragment) {
        this.fragment = iPCFragment;
    }

    @Override
    public void run() {
        this.fragment.zoomIn();
    }
}
