/* Stand-in for the Tuya cloud SDK (not served by any registry): the EZ pairing connector. The real one broadcasts the Wi-Fi name, password and token to a device in pairing mode; here the device side is TuyaCloudStandIn.pairDevice, which completes the running pairing: the connector then reports the device found, bound and active. */
package com.tuya.smart.common;

import com.tuya.smart.android.device.link.EZConfigBuilder;
import com.tuya.smart.android.device.link.IConfig;
import com.tuya.smart.android.device.link.IConnectListener;
import com.tuya.smart.sdk.TuyaCloudStandIn;
import com.tuya.smart.sdk.bean.DeviceBean;

public class SavedContainerLoader implements IConfig, TuyaCloudStandIn.Pairing {
    private final EZConfigBuilder builder;

    public SavedContainerLoader(EZConfigBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void start() {
        IConnectListener listener = builder.getConnectListener();
        if (listener != null) {
            listener.onConfigStart();
        }
        TuyaCloudStandIn.startPairing(this);
    }

    @Override
    public void cancel() {
        TuyaCloudStandIn.stopPairing(this);
        IConnectListener listener = builder.getConnectListener();
        if (listener != null) {
            listener.onConfigEnd();
        }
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
        IConnectListener listener = builder.getConnectListener();
        if (listener != null) {
            listener.onDeviceFind(bean.getDevId());
            listener.onDeviceBindSuccess(bean);
            listener.onActiveSuccess(bean);
            listener.onConfigEnd();
        }
    }

    @Override
    public void onPairingError(String code, String msg) {
        IConnectListener listener = builder.getConnectListener();
        if (listener != null) {
            listener.onActiveError(code, msg);
        }
    }
}
