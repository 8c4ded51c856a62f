/* Stand-in for the Tuya cloud SDK (not served by any registry): a gateway found on the local network. */
package com.tuya.smart.android.hardware.intranet.bean;

public class HgwBean {
}
