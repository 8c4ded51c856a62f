/*
 * Holds the maximum length setting for a schema whose constant type tag is "string".
 */
package com.tuya.smart.android.device.bean;

public class StringSchemaBean {
    public static final String type = "string";
    public int maxlen;

    public int getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }
}
