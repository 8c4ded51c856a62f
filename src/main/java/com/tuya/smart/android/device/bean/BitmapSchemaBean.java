/*
 * Holds the maximum length setting for a schema whose constant type tag is "bitmap".
 */
package com.tuya.smart.android.device.bean;

public class BitmapSchemaBean {
    private int maxlen;
    public static final String type = "bitmap";

    public int getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }
}
