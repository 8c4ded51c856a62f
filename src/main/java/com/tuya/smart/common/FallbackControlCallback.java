/*
 * Control callback that answers any error by calling model.retryWithMap with the stored map, sandO
 * and callback, so the error itself never reaches the caller. Success is forwarded to callback
 * when it is not null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.SandO;
import com.tuya.smart.android.hardware.model.IControlCallback;

import java.util.LinkedHashMap;

class FallbackControlCallback implements IControlCallback {
    final DeviceControlModel model;
    final LinkedHashMap map;
    final IControlCallback callback;
    final SandO sandO;

    FallbackControlCallback(DeviceControlModel model, LinkedHashMap map, SandO sandO, IControlCallback callback) {
        super();
        this.model = model;
        this.map = map;
        this.sandO = sandO;
        this.callback = callback;
    }

    @Override
    public void onError(String errorCode, String error) {
        model.retryWithMap(map, sandO, callback);
    }

    @Override
    public void onSuccess() {
        if (callback != null)
            callback.onSuccess();
    }
}
