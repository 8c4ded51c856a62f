/*
 * Binds two native routines from the TuyaSmartLink library, loaded once at class initialization; a
 * load failure is only printed, so later calls throw UnsatisfiedLinkError.
 */
package com.tuya.smart.android.device;

public class TuyaSmartLink {

    static {
        try {
            System.loadLibrary("TuyaSmartLink");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static native int smartLink(String ssid, String password, String gw_mac,
                                       int time_out, int retry_times, int pkt_interval,
                                       int pkt_record_interval, int pkt_record_timeout);

    public static native void sendStatusStop();
}
