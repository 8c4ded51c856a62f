/*
 * Temperature units with numeric codes, Celsius 1 and Fahrenheit 2, read through getType.
 */
package com.tuya.smart.sdk.enums;

/**
 * 温度单位
 *
 */
public enum TempUnitEnum {
    // 摄氏
    Celsius(1),
    // 华氏
    Fahrenheit(2);

    private int type;

    TempUnitEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
