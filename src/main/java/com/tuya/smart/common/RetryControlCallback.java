/*
 * Control callback that, on any error, calls model.controlDevice again with the same bean, devId,
 * sandO and callback. The caller hears the retry's outcome rather than this error. Success goes
 * straight to callback when it is not null, and nothing here limits how many retries can chain.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.SandO;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

class RetryControlCallback implements IControlCallback {
    final DeviceControlModel model;
    final DeviceBean bean;
    final String devId;
    final IControlCallback callback;
    final SandO sandO;

    RetryControlCallback(DeviceControlModel model, DeviceBean bean, String devId, SandO sandO, IControlCallback callback) {
        super();
        this.model = model;
        this.bean = bean;
        this.devId = devId;
        this.sandO = sandO;
        this.callback = callback;
    }

    @Override
    public void onError(String errorCode, String error) {
        model.controlDevice(bean, devId, sandO, callback);
    }

    @Override
    public void onSuccess() {
        if (callback != null)
            callback.onSuccess();
    }
}
