/*
 * Queues runnables onto the main thread's looper, immediately or after a delay, through one
 * handler shared by every instance.
 */
package com.yanzhenjie.permission.mainthread;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

}
