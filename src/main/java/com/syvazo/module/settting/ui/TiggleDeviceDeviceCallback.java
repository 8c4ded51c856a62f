/*
 * Result callback for a TuyaDevice operation. On success and on error alike, it unregisters the
 * device listener and then calls the device's onDestroy, so the instance is released whatever the
 * outcome.
 */
package com.syvazo.module.settting.ui;

import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.api.IResultCallback;

class TiggleDeviceDeviceCallback implements IResultCallback {
    final TiggleDeviceFragment fragment;
    private final TuyaDevice device;

    TiggleDeviceDeviceCallback(TiggleDeviceFragment fragment, TuyaDevice device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onError(String code, String msg) {
        device.unRegisterDevListener();
        device.onDestroy();
    }

    @Override
    public void onSuccess() {
        device.unRegisterDevListener();
        device.onDestroy();
    }
}
