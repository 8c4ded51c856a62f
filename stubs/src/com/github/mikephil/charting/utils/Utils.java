/* Replacement for MPAndroidChart's Utils (the library is not served by any registry): only the
 * member this app calls. */
package com.github.mikephil.charting.utils;

import android.os.Build;

public class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
