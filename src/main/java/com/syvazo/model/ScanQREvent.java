/*
 * Carries a scan result string and a flag marking whether it is for adding a device; the
 * constructor takes the flag first, then the string.
 */
package com.syvazo.model;

public class ScanQREvent {

    String result;
    boolean isAddDevice;

    public ScanQREvent(boolean isAddDevice, String result) {
        this.result = result;
        this.isAddDevice = isAddDevice;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isAddDevice() {
        return isAddDevice;
    }

    public void setAddDevice(boolean addDevice) {
        isAddDevice = addDevice;
    }
}
