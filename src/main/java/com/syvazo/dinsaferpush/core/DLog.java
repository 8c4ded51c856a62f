package com.syvazo.dinsaferpush.core;

import android.util.Log;

/**
 * Log of the push client; it goes to logcat.
 */
public class DLog {

    public static void e(String tag, String msg) {
        if (msg != null) {
            Log.e(tag, msg);
        }
    }
}
