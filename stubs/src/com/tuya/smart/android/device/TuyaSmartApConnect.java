/* Stand-in for the Tuya cloud SDK (not served by any registry): AP pairing: wraps the connector the builder makes, ends the attempt after the time out and forwards every event to the caller's listener. */
package com.tuya.smart.android.device;

import com.tuya.smart.android.device.link.APConfigBuilder;
import com.tuya.smart.android.device.link.IApConnectListener;
import com.tuya.smart.android.device.link.IConfig;
import com.tuya.smart.common.ContainerNotifier;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaSmartApConnect extends ContainerNotifier implements IConfig, IApConnectListener {
    private final IApConnectListener listener;
    private final IConfig config;

    public TuyaSmartApConnect(APConfigBuilder builder) {
        setTimeOut(builder.getTimeOut());
        listener = builder.getApConnectListener();
        config = builder.setApConnectListener(this).build();
    }

    @Override
    public void start() {
        super.start();
        config.start();
    }

    @Override
    public void cancel() {
        cancelTimeOutTip();
        config.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        config.onDestroy();
    }

    @Override
    public void onDeviceConnect(String devId) {
        if (listener != null) {
            listener.onDeviceConnect(devId);
        }
    }

    @Override
    public void onDeviceDisconnect(String devId) {
        if (listener != null) {
            listener.onDeviceDisconnect(devId);
        }
    }

    @Override
    public void onConfigSuccess() {
        if (listener != null) {
            listener.onConfigSuccess();
        }
    }

    @Override
    public void onConfigError(int code) {
        if (listener != null) {
            listener.onConfigError(code);
        }
    }

    @Override
    public void onActiveCommandError(int errorCode) {
        if (listener != null) {
            listener.onActiveCommandError(errorCode);
        }
    }

    @Override
    public void onActiveCommandSuccess() {
        if (listener != null) {
            listener.onActiveCommandSuccess();
        }
    }

    @Override
    public void onActiveSuccess(DeviceBean devResp) {
        super.onSuccess();
        if (listener != null) {
            listener.onActiveSuccess(devResp);
        }
    }

    @Override
    public void onDeviceBindSuccess(DeviceBean devResp) {
        if (listener != null) {
            listener.onDeviceBindSuccess(devResp);
        }
    }

    @Override
    public void onActiveError(String errorCode, String errorMsg) {
        super.onActiveError(errorCode, errorMsg);
        if (listener != null) {
            listener.onActiveError(errorCode, errorMsg);
        }
    }
}
