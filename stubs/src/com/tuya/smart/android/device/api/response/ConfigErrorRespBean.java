/* Stand-in for the Tuya cloud SDK (not served by any registry): a device that failed to activate with a pairing token, and why. */
package com.tuya.smart.android.device.api.response;

public class ConfigErrorRespBean {
    private final String devId;
    private final String errorCode;
    private final String errorMsg;

    public ConfigErrorRespBean(String devId, String errorCode, String errorMsg) {
        this.devId = devId;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getDevId() {
        return devId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
