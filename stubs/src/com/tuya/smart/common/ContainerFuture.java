/* Stand-in for the Tuya cloud SDK (not served by any registry): the AP pairing connector. The real one joins the device's hotspot and hands it the Wi-Fi name, password and token; here the device side is TuyaCloudStandIn.pairDevice, which completes the running pairing: the connector then reports the device connected, bound and active. */
package com.tuya.smart.common;

import com.tuya.smart.android.device.link.APConfigBuilder;
import com.tuya.smart.android.device.link.IApConnectListener;
import com.tuya.smart.android.device.link.IConfig;
import com.tuya.smart.sdk.TuyaCloudStandIn;
import com.tuya.smart.sdk.bean.DeviceBean;

public class ContainerFuture implements IConfig, TuyaCloudStandIn.Pairing {
    final APConfigBuilder builder;

    public ContainerFuture(APConfigBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void start() {
        TuyaCloudStandIn.startPairing(this);
    }

    @Override
    public void cancel() {
        TuyaCloudStandIn.stopPairing(this);
    }

    @Override
    public void onDestroy() {
        TuyaCloudStandIn.stopPairing(this);
    }

    @Override
    public String getConfigToken() {
        return builder.getToken();
    }

    @Override
    public void onDevicePaired(DeviceBean bean) {
        IApConnectListener listener = builder.getApConnectListener();
        if (listener != null) {
            listener.onDeviceConnect(bean.getDevId());
            listener.onConfigSuccess();
            listener.onActiveCommandSuccess();
            listener.onDeviceBindSuccess(bean);
            listener.onActiveSuccess(bean);
        }
    }

    @Override
    public void onPairingError(String code, String msg) {
        IApConnectListener listener = builder.getApConnectListener();
        if (listener != null) {
            listener.onActiveError(code, msg);
        }
    }
}
