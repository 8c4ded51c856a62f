/*
 * Activation states of a device with numeric codes 0 to 2; to() maps a code back to its state.
 */
package com.tuya.smart.sdk.enums;

/**
 * Device Active 枚举
 *
 */
public enum  DeviceActiveEnum {
    // 未激活
    UNACTIVE(0),
    // 激活中
    ACTIVING(1),
    // 已激活
    ACTIVED(2);


    private int type;

    DeviceActiveEnum(int type) {
        this.type = type;
    }

    /**
     * Linear search over the constants; an unknown code such as 3 returns null.
     */
    public static DeviceActiveEnum to(int code) {
        for (DeviceActiveEnum value : DeviceActiveEnum.values()) {
            if (value.type == code) {
                return value;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
