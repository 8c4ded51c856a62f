/*
 * Creates a new OTA object for one device on each call, passing in the application that TuyaSdk
 * holds.
 */
package com.tuya.smart.sdk;

import com.tuya.smart.common.bu;
import com.tuya.smart.sdk.api.ITuyaOta;

public class TuyaOta {
    /**
     * 创建一个设备 OTA 的新的实例
     */
    public static ITuyaOta newOtaInstance(String devId) {
        return new bu(TuyaSdk.getApplication(), devId);
    }

    public static ITuyaOta newOtaInstance(String devId, String domain, String hostName) {
        // This overload also passes a domain and a host name to the constructor, next to the
        // application and the device id.
        return new bu(TuyaSdk.getApplication(), devId, domain, hostName);
    }
}
