/*
 * Returns true only when the external storage state equals MEDIA_MOUNTED.
 */
package com.syvazo.util;

import android.os.Environment;

public class StorageUtils {
    public static boolean isSDCardAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
}
