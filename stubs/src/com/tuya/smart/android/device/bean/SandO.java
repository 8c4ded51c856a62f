/* Stand-in for the Tuya cloud SDK (not served by any registry): cached information about one device kept by DeviceInfoCache. */
package com.tuya.smart.android.device.bean;

public class SandO {
}
