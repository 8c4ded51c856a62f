package com.syvazo.ui;

import android.os.Handler;

import java.util.TimerTask;

/**
 * One tick of a PullAnimTimer: posts a message to the layout's animation handler.
 */
class RefreshTimerTask extends TimerTask {
    final PullAnimTimer refresher;
    private final Handler handler;

    RefreshTimerTask(PullAnimTimer refresher, Handler handler) {
        this.refresher = refresher;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.obtainMessage().sendToTarget();
    }
}
