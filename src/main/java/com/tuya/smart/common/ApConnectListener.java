/*
 * Receives AP-mode pairing events and relays four of them to the activator's listener: device
 * found, bind success, activation success and activation error. The other events are ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.link.IApConnectListener;
import com.tuya.smart.sdk.bean.DeviceBean;

class ApConnectListener implements IApConnectListener {
    final ActivatorImpl outer;

    ApConnectListener(ActivatorImpl activator) {
        this.outer = activator;
    }

    @Override
    public void onDeviceConnect(String devId) {
        L.d("TuyaConnect", "deviceConnnect " + devId);
        if (outer.listener != null) {
            // "device_find" and "device_bind_success" are the same step names EzConnectListener
            // sends, so one listener can handle both pairing modes alike.
            outer.listener.onStep("device_find", devId);
        }
    }

    @Override
    public void onDeviceDisconnect(String devId) {
    }

    @Override
    public void onConfigSuccess() {

    }

    @Override
    public void onConfigError(int code) {
    }

    @Override
    public void onActiveCommandError(int errorCode) {
    }

    @Override
    public void onActiveCommandSuccess() {
    }

    @Override
    public void onActiveSuccess(DeviceBean devResp) {
        L.d("TuyaConnect", "onActiveSuccess");
        if (outer.listener != null) {
            outer.listener.onActiveSuccess(devResp);
        }
    }

    @Override
    public void onDeviceBindSuccess(DeviceBean devResp) {
        L.d("TuyaConnect", "onDeviceBindSuccess");
        if (outer.listener != null) {
            outer.listener.onStep("device_bind_success", devResp);
        }
    }

    @Override
    public void onActiveError(String errorCode, String errorMsg) {
        if (outer.listener != null) {
            outer.listener.onError(errorCode, errorMsg);
        }
        // Any code other than "1007" also starts a ping of the service host. The listener is told
        // about the error first.
        if (!errorCode.equals("1007")) {
            outer.pingServer();
        }
    }
}
