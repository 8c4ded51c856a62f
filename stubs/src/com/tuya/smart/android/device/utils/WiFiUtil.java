/* Stand-in for the Tuya cloud SDK (not served by any registry): reads the name of the Wi-Fi network the phone is on, through Android's WifiManager. */
package com.tuya.smart.android.device.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WiFiUtil {
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private WiFiUtil() {
    }

    /** The SSID without the quotes Android puts around it; "" when there is none. */
    public static String getCurrentSSID(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
