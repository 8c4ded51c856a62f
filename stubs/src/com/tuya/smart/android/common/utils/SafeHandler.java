/* Stand-in for the Tuya cloud SDK (not served by any registry): a Handler that drops every message and callback once destroyed, so a closed screen or model gets no late call. */
package com.tuya.smart.android.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler extends Handler {
    private volatile boolean destroyed;

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public SafeHandler(Context context, Handler.Callback callback) {
        super(context.getMainLooper(), callback);
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (!destroyed) {
            super.dispatchMessage(msg);
        }
    }

    public void destroy() {
        destroyed = true;
        removeCallbacksAndMessages(null);
    }
}
