package com.tuya.smart.sdk.enums;

/**
 * mesh配网阶段code
 */
public class ActivatorMeshStepCode {
    /**
     * 收到设备的devid
     */
    public static final String DEVICE_FIND = "device_find";

    /**
     * mesh设备入网成功
     */
    public static final String DEVICE_BIND = "device_bind";
}
