/* Stand-in for the Tuya cloud SDK (not served by any registry): what a pairing attempt reports: its steps ("device_find", "device_bind_success"), the paired device, or an error. */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaSmartActivatorListener {
    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean deviceBean);

    void onStep(String step, Object data);
}
