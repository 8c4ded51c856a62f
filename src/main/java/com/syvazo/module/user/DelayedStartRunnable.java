/*
 * Starts the fragment's flayWarningFlashAnimator when run, but only if the fragment is still
 * visible. A post that runs after the screen has gone does nothing.
 */
package com.syvazo.module.user;

class DelayedStartRunnable implements Runnable {
    final DelayedStartStopListener listener;

    DelayedStartRunnable(DelayedStartStopListener delayedstartstoplistener) {
        this.listener = delayedstartstoplistener;
    }

    public void run() {
        if (listener.fragment.isVisible()) {
            listener.fragment.flayWarningFlashAnimator.start();
        }
    }
}
