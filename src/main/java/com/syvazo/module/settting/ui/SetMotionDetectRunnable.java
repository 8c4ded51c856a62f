/*
 * Sets the fragment's motion detection button on when state is 1 and off for any other value, such
 * as 0 or 2.
 */
package com.syvazo.module.settting.ui;

class SetMotionDetectRunnable implements Runnable {
    private final int state;
    final IPCFragment fragment;

    SetMotionDetectRunnable(IPCFragment fragment, int state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void run() {
        this.fragment.motionDetectBtn.setOn(this.state == 1);
    }
}
