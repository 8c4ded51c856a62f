/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * HiLog is the SDK's log helper; it writes to the Android log. */
package com.hichip.base;

import android.util.Log;

public class HiLog {

    private static final String TAG = "HiChip";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
