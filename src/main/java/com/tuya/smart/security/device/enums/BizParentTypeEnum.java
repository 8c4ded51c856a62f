/*
 * Maps the numeric parent-type codes 2 to 6 onto enum constants and back.
 */
package com.tuya.smart.security.device.enums;

public enum  BizParentTypeEnum {
    LOCATION(2),
    MESH(3),
    ROOM(4),
    GROUP(5),
    DEVICE(6);
    public int type;

    BizParentTypeEnum(int type) {
        this.type = type;
    }

    /**
     * Linear scan that returns the first constant whose code matches, so to(4) gives ROOM and
     * to(1) gives null.
     */
    public static BizParentTypeEnum to(int type) {
        BizParentTypeEnum result = null;
        for (BizParentTypeEnum enums : BizParentTypeEnum.values()) {
            if (enums.getType() == type) {
                result = enums;
                break;
            }
        }
        return result;
    }

    public int getType() {
        return type;
    }

    /**
     * Changes the code on the shared constant, which also changes what to() matches.
     */
    public void setType(int type) {
        this.type = type;
    }
}
