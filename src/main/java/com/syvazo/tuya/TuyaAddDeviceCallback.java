/*
 * Result callback tied to one TuyaDevice handle: on success and on error alike it unregisters the
 * device listener and then destroys the handle, so the handle is released whichever way the
 * operation ends.
 */
package com.syvazo.tuya;

import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.api.IResultCallback;

class TuyaAddDeviceCallback implements IResultCallback {
    final TuyaAddFragment fragment;
    private final TuyaDevice device;

    TuyaAddDeviceCallback(TuyaAddFragment fragment, TuyaDevice device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        device.unRegisterDevListener();
        device.onDestroy();
    }

    @Override
    public void onSuccess() {
        device.unRegisterDevListener();
        device.onDestroy();
    }
}
