/*
 * Owns one Timer and at most one scheduled RefreshTimerTask. schedule cancels the previous task
 * before starting another, and cancel stops the task while keeping the Timer for reuse.
 */
package com.syvazo.ui;

import android.os.Handler;

import java.util.Timer;

/**
 * Schedules a repeating refresh task for a PullToRefreshLayout.
 */

class PullAnimTimer {
    final PullToRefreshLayout refreshLayout;
    private Timer timer;
    private RefreshTimerTask refreshTask;
    private Handler handler;

    public PullAnimTimer(PullToRefreshLayout refreshLayout, Handler _handler) {
        this.refreshLayout = refreshLayout;
        handler = _handler;
        timer = new Timer();
    }

    public void schedule(long delay) {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        refreshTask = new RefreshTimerTask(this, handler);
        // The first run happens immediately, because the initial delay is 0, and later runs repeat
        // every delay milliseconds.
        timer.schedule(refreshTask, 0, delay);
    }

    public void cancel() {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }
}
