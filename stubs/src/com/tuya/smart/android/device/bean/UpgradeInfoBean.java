/* Stand-in for the Tuya cloud SDK (not served by any registry): the firmware upgrade state of one module (gateway or device) as the cloud reports it. */
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
}
