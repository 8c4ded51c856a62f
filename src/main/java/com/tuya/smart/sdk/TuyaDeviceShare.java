/*
 * Hands callers the device-sharing interface obtained from m.a().
 */
package com.tuya.smart.sdk;

import com.tuya.smart.common.m;
import com.tuya.smart.sdk.api.ITuyaDeviceShare;

public class TuyaDeviceShare {
    /**
     * 获取 TuyaDeviceShare 的实例
     * @return ITuyaDeviceShare
     */
    public static ITuyaDeviceShare getInstance() {
        return m.a();
    }

}
