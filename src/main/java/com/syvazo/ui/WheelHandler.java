package com.syvazo.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Redraws the wheel on the main thread when a scroll step (message 1) arrives from a worker
 * thread.
 */
class WheelHandler extends Handler {
    final WheelView wheel;

    WheelHandler(WheelView wheel) {
        super(Looper.getMainLooper());
        this.wheel = wheel;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            wheel.invalidate();
        }
    }
}
