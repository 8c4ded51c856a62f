/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * Smart-connection broadcast of a Wi-Fi network to cameras waiting for set-up. The stand-in keeps the
 * last broadcast, which is what a camera in pairing mode would hear. */
package com.hichip.tools;

public class HiSmartWifiSet {

    private static volatile String[] lastBroadcast;

    public static int HiStartSmartConnection(String ssid, String key, byte authMode) {
        lastBroadcast = new String[]{ssid, key, String.valueOf(authMode)};
        return 0;
    }

    /**
     * {ssid, key, auth mode} of the last broadcast, or null.
     */
    public static String[] lastBroadcast() {
        return lastBroadcast;
    }
}
