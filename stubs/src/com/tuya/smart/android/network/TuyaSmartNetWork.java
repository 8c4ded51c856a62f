/* Stand-in for the Tuya cloud SDK (not served by any registry): where the SDK's cloud is. The stand-in cloud (TuyaCloudStandIn) runs in this process, so its service host is this machine. */
package com.tuya.smart.android.network;

public class TuyaSmartNetWork {
    /** The regions of the cloud; the stand-in serves one. */
    public enum Region {
        AY
    }

    private TuyaSmartNetWork() {
    }

    public static Region getRegion() {
        return Region.AY;
    }

    public static String getServiceHostUrl() {
        return "http://127.0.0.1/";
    }
}
