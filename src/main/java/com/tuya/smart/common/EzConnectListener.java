/*
 * Receives EZ-mode pairing events and relays them the same way ApConnectListener does. Found and
 * bound devices become named steps; activation becomes a success or an error. Config start, config
 * end and Wi-Fi errors are not passed on.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.link.IConnectListener;
import com.tuya.smart.sdk.bean.DeviceBean;

class EzConnectListener implements IConnectListener {
    final ActivatorImpl outer;

    EzConnectListener(ActivatorImpl activator) {
        this.outer = activator;
    }

    @Override
    public void onConfigStart() {
    }

    @Override
    public void onConfigEnd() {
    }

    @Override
    public void onWifiError(String reason) {

    }

    @Override
    public void onDeviceFind(String devId) {
        if (this.outer.listener != null) {
            this.outer.listener.onStep("device_find", devId);
        }
    }

    @Override
    public void onDeviceBindSuccess(DeviceBean devResp) {
        if (this.outer.listener != null) {
            this.outer.listener.onStep("device_bind_success", devResp);
        }
    }

    @Override
    public void onActiveSuccess(DeviceBean devResp) {
        if (this.outer.listener != null) {
            this.outer.listener.onActiveSuccess(devResp);
        }
    }

    @Override
    public void onActiveError(String errorCode, String errorMsg) {
        if (this.outer.listener != null) {
            this.outer.listener.onError(errorCode, errorMsg);
        }
        // Any code except "1007" starts a server ping, after the listener has been told.
        if (!errorCode.equals("1007")) {
            this.outer.pingServer();
        }
    }
}
