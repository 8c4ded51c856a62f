/*
 * Constants for talking to hardware gateways (protocol versions, ports, TCP timeout, frame offset,
 * heartbeat period) and one check for whether a gateway version uses the newer protocol.
 */
package com.tuya.smart.android.hardware.config;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.TuyaUtil;

public class HardwareConfig {

    public static final float VERSION_1_1 = 1.1f;
    public static final String STR_VERSION_1_1 = "1.1";
    public static final float VERSION_3_1 = 3.1f;
    public static final float VERSION_3_2 = 3.2f;
    public static final int TCP_PORT = 6668;
    public static final int TCP_TIMEOUT = 30;
    public static final int FRAME_CONTENT_OFFSET = 12; // packages content location offset
    /**
     * isNewProcotol compares against this alias, so changing it moves the version threshold.
     */
    public static final float LAST_VERSION = VERSION_3_2;
    public static final int UDP_LOG_PORT = 7000;
    public static final int HEART_BEAT_PERIOD = 10 * 1000;// 心跳周期
    public static final int UDP_PORT = 6666;
    public static final int UDP_SERVER_PORT = 6669;
    public static final int UDP_CLIENT_PORT = 6670;


    /**
     * True when TuyaUtil.checkHgwVersion accepts the version against LAST_VERSION, or when the
     * string is exactly "1.1"; a null version can pass only through the first check.
     */
    public static boolean isNewProcotol(String version){
        return TuyaUtil.checkHgwVersion(version, LAST_VERSION) || TextUtils.equals(version, STR_VERSION_1_1);
    }
}
