/* Stand-in for the Tuya cloud SDK (not served by any registry): reads the phone's SIM subscriber id (IMSI) through Android's TelephonyManager; null when there is none or the app may not read it. */
package com.tuya.smart.android.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtil {
    private PhoneUtil() {
    }

    public static String getImsi(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
