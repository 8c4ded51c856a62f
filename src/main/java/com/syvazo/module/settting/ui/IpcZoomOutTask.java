package com.syvazo.module.settting.ui;

import java.util.TimerTask;

/**
 * Timer task that calls zoomOut on the fragment each time it fires, on the timer's thread.
 */
class IpcZoomOutTask extends TimerTask {
    final IPCFragment fragment;

    IpcZoomOutTask(IPCFragment iPCFragment) {
        this.fragment = iPCFragment;
    }

    @Override
    public void run() {
        this.fragment.zoomOut();
    }
}
