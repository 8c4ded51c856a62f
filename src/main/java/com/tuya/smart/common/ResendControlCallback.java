/*
 * Control callback that, on any error, hands callback to model.resendControl instead of reporting
 * the error. Success is passed to callback if it is not null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.hardware.model.IControlCallback;

class ResendControlCallback implements IControlCallback {
    final DeviceControlModel model;
    final IControlCallback callback;

    ResendControlCallback(DeviceControlModel model, IControlCallback callback) {
        super();
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onError(String errorCode, String error) {
        model.resendControl(callback);
    }

    @Override
    public void onSuccess() {
        if (callback != null)
            callback.onSuccess();
    }
}
