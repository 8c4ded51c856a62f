/* Stand-in for the Tuya cloud SDK (not served by any registry): one device of the signed-in user: publish data points, rename, remove, and watch it through one IDevListener. Callbacks come on the main thread: first the caller's, then the listeners'. */
package com.tuya.smart.sdk;

import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;

public class TuyaDevice {
    private final String devId;
    private IDevListener listener;

    public TuyaDevice(String devId) {
        this.devId = devId;
    }

    /** A second call replaces the first listener. */
    public void registerDevListener(IDevListener devListener) {
        unRegisterDevListener();
        listener = devListener;
        TuyaCloudStandIn.addDevListener(devId, devListener);
    }

    public void unRegisterDevListener() {
        if (listener != null) {
            TuyaCloudStandIn.removeDevListener(devId, listener);
            listener = null;
        }
    }

    /** dps: a JSON object of data point id -> value, e.g. {"1":true}. */
    public void publishDps(String dps, IControlCallback callback) {
        TuyaCloudStandIn.publishDps(devId, dps, callback);
    }

    public void renameDevice(String name, IControlCallback callback) {
        TuyaCloudStandIn.rename(devId, name, callback);
    }

    public void removeDevice(IResultCallback callback) {
        TuyaCloudStandIn.remove(devId, callback);
    }

    public void onDestroy() {
        unRegisterDevListener();
    }
}
