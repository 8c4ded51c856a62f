/* Stand-in for the Tuya cloud SDK (not served by any registry): what an EZ pairing connector reports. */
package com.tuya.smart.android.device.link;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface IConnectListener {
    void onConfigStart();

    void onConfigEnd();

    void onWifiError(String reason);

    void onDeviceFind(String devId);

    void onDeviceBindSuccess(DeviceBean devResp);

    void onActiveSuccess(DeviceBean devResp);

    void onActiveError(String errorCode, String errorMsg);
}
