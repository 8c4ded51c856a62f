/*
 * Wraps an IConfig built from the builder and installs itself as that config's connect listener.
 * Each callback is then forwarded to the caller's listener, and activation results and timeouts
 * also go through the ContainerNotifier base. Starting arms the base before the config begins;
 * cancelling clears the timeout tip and stops the config.
 */
package com.tuya.smart.android.device;

import com.tuya.smart.android.device.link.EZConfigBuilder;
import com.tuya.smart.android.device.link.IConfig;
import com.tuya.smart.android.device.link.IConnectListener;
import com.tuya.smart.common.ContainerNotifier;
import com.tuya.smart.sdk.bean.DeviceBean;

@Deprecated
public class TuyaSmartEasyConnect extends ContainerNotifier implements IConfig, IConnectListener {

    private IConfig mEZConfig;
    private IConnectListener mConnectListener;

    public TuyaSmartEasyConnect(EZConfigBuilder builder) {
        setTimeOut(builder.getTimeOut());
        // The caller's listener is read before setConnectListener(this) is applied, so the
        // original listener is kept rather than replaced by this object.
        mConnectListener = builder.getConnectListener();
        mEZConfig = builder.setConnectListener(this).build();
    }

    @Deprecated
    public void startConfig() {
        mEZConfig.start();
    }

    @Deprecated
    public void stopConfig() {
        mEZConfig.cancel();
    }

    @Override
    public void start() {
        super.start();
        startConfig();
    }

    @Override
    public void cancel() {
        // The timeout tip is cleared before the config is cancelled.
        super.cancelTimeOutTip();
        stopConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEZConfig.onDestroy();
    }

    @Override
    public void onConfigStart() {
        if (mConnectListener != null) {
            mConnectListener.onConfigStart();
        }
    }

    @Override
    public void onConfigEnd() {
        if (mConnectListener != null) {
            mConnectListener.onConfigEnd();
        }
    }

    @Override
    public void onWifiError(String errorMsg) {
        if (mConnectListener != null) {
            mConnectListener.onWifiError(errorMsg);
        }
        // A Wi-Fi error notifies the caller first and then cancels the running config.
        mEZConfig.cancel();
    }

    @Override
    public void onDeviceFind(String gwId) {
        if (mConnectListener != null) {
            mConnectListener.onDeviceFind(gwId);
        }
    }

    @Override
    public void onDeviceBindSuccess(DeviceBean deviceBean) {
        if (mConnectListener != null) {
            mConnectListener.onDeviceBindSuccess(deviceBean);
        }
    }

    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        // The base class is told first, then the caller's listener gets the device.
        super.onSuccess();
        if (mConnectListener != null) {
            mConnectListener.onActiveSuccess(deviceBean);
        }
    }

    @Override
    public void onActiveError(String errorMsg, String errorMsg1) {
        super.onActiveError(errorMsg, errorMsg1);
        if (mConnectListener != null) {
            mConnectListener.onActiveError(errorMsg, errorMsg1);
        }
    }
}
