/* Stand-in for the Tuya cloud SDK (not served by any registry): base of a pairing connector that ends the attempt with error "1006" when no device joined within the time out (seconds; -1: no limit). Timing runs on the main thread. */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

public abstract class ContainerNotifier {
    public static final String ERROR_TIMEOUT = "1006";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long timeOut = -1;
    private final Runnable timeOutTask = new Runnable() {
        @Override
        public void run() {
            onActiveError(ERROR_TIMEOUT, "no device joined within " + timeOut + " s");
        }
    };

    protected void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public void start() {
        cancelTimeOutTip();
        if (timeOut > 0) {
            handler.postDelayed(timeOutTask, timeOut * 1000);
        }
    }

    protected void cancelTimeOutTip() {
        handler.removeCallbacks(timeOutTask);
    }

    protected void onSuccess() {
        cancelTimeOutTip();
    }

    public void onActiveError(String errorCode, String errorMsg) {
        cancelTimeOutTip();
    }

    public void onDestroy() {
        cancelTimeOutTip();
    }
}
