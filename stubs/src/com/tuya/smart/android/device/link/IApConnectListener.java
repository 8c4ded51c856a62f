/* Stand-in for the Tuya cloud SDK (not served by any registry): what an AP pairing connector reports. */
package com.tuya.smart.android.device.link;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface IApConnectListener {
    void onDeviceConnect(String devId);

    void onDeviceDisconnect(String devId);

    void onConfigSuccess();

    void onConfigError(int code);

    void onActiveCommandError(int errorCode);

    void onActiveCommandSuccess();

    void onActiveSuccess(DeviceBean devResp);

    void onDeviceBindSuccess(DeviceBean devResp);

    void onActiveError(String errorCode, String errorMsg);
}
