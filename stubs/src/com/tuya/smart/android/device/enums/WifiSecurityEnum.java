/* Stand-in for the Tuya cloud SDK (not served by any registry): the security of the Wi-Fi network given to a device in AP pairing. */
package com.tuya.smart.android.device.enums;

public enum WifiSecurityEnum {
    NONE,
    WEP,
    WPA,
    WPA2
}
