/* Stand-in for the Tuya cloud SDK (not served by any registry): the SDK's log, written to Android's log (tag prefixed "Tuya-"); debug and info lines only in debug mode (TuyaSdk.setDebugMode). Logs meant for the cloud's log service stay on this device. */
package com.tuya.smart.android.common.utils;

import android.util.Log;

import com.tuya.smart.sdk.TuyaSdk;

public class L {
    private L() {
    }

    public static void d(String tag, String msg) {
        if (TuyaSdk.isDebugMode()) {
            Log.d("Tuya-" + tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (TuyaSdk.isDebugMode()) {
            Log.i("Tuya-" + tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e("Tuya-" + tag, String.valueOf(msg));
    }

    public static void logToServer(String event, String json) {
        Log.i("Tuya-log", event + " " + json);
    }
}
