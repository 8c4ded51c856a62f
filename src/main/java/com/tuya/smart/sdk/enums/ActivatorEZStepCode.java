package com.tuya.smart.sdk.enums;

/**
 * EZ配网阶段code
 */
public class ActivatorEZStepCode {
    /**
     * 设备在线，内存注册成功
     */
    public static final String DEVICE_FIND = "device_find";

    /**
     * 设备注册成功
     */
    public static final String DEVICE_BIND_SUCCESS = "device_bind_success";
}
