/* Stand-in for the Tuya cloud SDK (not served by any registry): version checks of gateway firmware. */
package com.tuya.smart.android.common.utils;

public class TuyaUtil {
    private TuyaUtil() {
    }

    /** True when version (e.g. "3.2") is a number at least as high as min; false when it is no number. */
    public static boolean checkHgwVersion(String version, float min) {
        if (version == null) {
            return false;
        }
        try {
            return Float.parseFloat(version.trim()) >= min;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
