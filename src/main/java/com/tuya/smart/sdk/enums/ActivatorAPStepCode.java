package com.tuya.smart.sdk.enums;

/**
 * 热点配网阶段code
 */
public class ActivatorAPStepCode {
    /**
     * 收到产品返回的devid
     */
    public static final String DEVICE_FIND = "device_find";

    /**
     * 设备注册成功
     */
    public static final String DEVICE_BIND_SUCCESS = "device_bind_success";
}
