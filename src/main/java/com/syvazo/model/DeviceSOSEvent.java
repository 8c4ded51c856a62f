package com.syvazo.model;

/**
 * An SOS was raised on the host with this device id.
 */
public class DeviceSOSEvent {

    private String deviceid;

    public DeviceSOSEvent(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDeviceid() {
        return deviceid;
    }
}
