package com.tuya.smart.common;

import android.util.Log;

import com.alvanex.api.LogWriter;

public class AndroidLogger implements LogWriter {

    /**
     * Write a message to the log buffer.
     */
    @Override
    public void write(int priority, String tag, String msg) {
        // The priority is passed through unchanged, so it should be an android.util.Log level.
        Log.println(priority, tag, msg);
    }
}
