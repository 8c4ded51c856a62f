/* Stand-in for the Tuya cloud SDK (not served by any registry): a device of a Bluetooth mesh. */
package com.tuya.smart.sdk.bean;

public class BlueMeshSubDevBean {
    private final String devId;

    public BlueMeshSubDevBean(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }
}
