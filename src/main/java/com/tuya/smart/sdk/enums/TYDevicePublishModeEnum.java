package com.tuya.smart.sdk.enums;

/**
 * 设置Device 发布的方式
 *
 */
public enum TYDevicePublishModeEnum {
    /**
     * 局域网
     */
    TYDevicePublishModeLocal,

    /**
     * 广域网
     */
    TYDevicePublishModeInternet,

    /**
     * 自动切换
     */
    TYDevicePublishModeAuto
}
