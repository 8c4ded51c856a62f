package com.tuya.smart.sdk.enums;

/**
 * Firmware Upgrade Enum
 *
 */
public enum FirmwareUpgradeEnum {
    /**
     * 网关固件
     */
    TY_GW,

    /**
     * 设备固件
     */
    TY_DEV;
}
