/*
 * Listens for device-find events on TuyaSmartSdk's event bus and reports a found gateway's id to
 * activeGWListener. The constructor registers on the bus and starts the hardware service, so
 * events can arrive as soon as the object is built. pause and resume only gate reporting.
 * onDestroy pauses before unregistering, so events that arrive in between are dropped.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.device.event.DeviceFindEvent;
import com.tuya.smart.android.device.event.DeviceFindEventModel;
import com.tuya.smart.android.hardware.TuyaSmartHardwareManager;
import com.tuya.smart.android.hardware.intranet.bean.HgwBean;
import com.tuya.smart.security.device.link.BaseECSearch;

public class GatewayFindSearch extends BaseECSearch implements DeviceFindEvent {
    private boolean paused;

    public GatewayFindSearch(Context context) {
        super(context);
        TuyaSmartSdk.getEventBus().register(this);
        TuyaSmartHardwareManager.getInstance().checkServiceAndStart();
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    @Override
    public void onEventMainThread(DeviceFindEventModel deviceFindEventModel) {
        if (paused) return;
        HgwBean hgwBean = deviceFindEventModel.getGw();
        // A gateway is reported only when a listener is set and the gateway's version is empty.
        // hgwBean must be non-null.
        boolean hasGw = activeGWListener != null && TextUtils.isEmpty(hgwBean.getVersion());
        if (hasGw) {
            activeGWListener.onGatewayFound(hgwBean.getGwId());
        }
    }

    @Override
    public void onDestroy() {
        pause();
        super.onDestroy();
        TuyaSmartSdk.getEventBus().unregister(this);
    }
}
