/* Stand-in for the Tuya cloud SDK (not served by any registry): statistics of one data point over time, as the cloud reports them. */
package com.tuya.smart.android.device.bean;

public class DataPointStatBean {
}
