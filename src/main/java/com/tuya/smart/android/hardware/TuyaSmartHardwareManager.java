/*
 * Singleton front end for local hardware control. The constructor builds a gateway transfer model
 * from the application context, starts its TCP service, and then wraps it in an intranet control
 * model. Device commands go through the control model: activation, AP configuration, data point
 * control and data point queries. Gateway listing, lookup and removal go straight to the transfer
 * model. onDestroy tears down the transfer model and clears the singleton, so the next getInstance
 * call builds a fresh manager.
 */
package com.tuya.smart.android.hardware;

import com.tuya.smart.android.device.TuyaSmartDevice;
import com.tuya.smart.android.device.bean.SandO;
import com.tuya.smart.android.hardware.api.IHardwareCheckCallback;
import com.tuya.smart.android.hardware.model.GwTransferModel;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.hardware.model.IControlModel;
import com.tuya.smart.android.hardware.model.IGetHgwCallback;
import com.tuya.smart.android.hardware.model.IQueryGWCallback;
import com.tuya.smart.android.hardware.model.ITransferModel;
import com.tuya.smart.common.IntranetControlModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

public class TuyaSmartHardwareManager {

    private IControlModel mControlModel;
    private ITransferModel mTransferModel;
    private static TuyaSmartHardwareManager sMTuyaSmartHardwareManager;

    /**
     * Synchronized so that concurrent first calls create only one manager.
     */
    public synchronized static TuyaSmartHardwareManager getInstance() {
        if (sMTuyaSmartHardwareManager == null) {
            sMTuyaSmartHardwareManager = new TuyaSmartHardwareManager();
        }
        return sMTuyaSmartHardwareManager;
    }


    private TuyaSmartHardwareManager() {
        mTransferModel = new GwTransferModel(TuyaSdk.getApplication(), null);
        // The TCP service is started before the control model is built around the transfer model.
        mTransferModel.startTCPService();
        mControlModel = new IntranetControlModel(mTransferModel);
    }

    /**
     * Returns this so that the call can be chained after getInstance.
     */
    public TuyaSmartHardwareManager setFilter(IHardwareCheckCallback callback) {
        mTransferModel.setFilter(callback);
        return this;
    }

    public void active(String devId, String httpUrl, String[] mqUrls, IControlCallback callback) {
        mControlModel.active(devId, httpUrl, mqUrls, callback);
    }

    public void configAp(String devId, String ssid, String passwd, IControlCallback callback) {
        mControlModel.configAp(devId, ssid, passwd, callback);
    }

    public void control(String hgwId, String localKey, Map<String, Object> dps, SandO sandO, IControlCallback callback) {
        mControlModel.control(hgwId, localKey, dps, sandO, callback);
    }

    public void controlDevice(String devId, HashMap<String, Object> dps, SandO sandO, IControlCallback callback) {
        // The local key stays null unless the cached device exists and is marked encrypted, so an
        // unknown or unencrypted device is controlled with a null key.
        DeviceBean deviceBean = TuyaSmartDevice.getInstance().getDev(devId);
        String localKey = null;
        if (deviceBean!=null && deviceBean.isEncrypt()) {
            localKey = deviceBean.getLocalKey();
        }
        control(devId, localKey, dps, sandO, callback);
    }

    public void queryDp(String mHgwId, IControlCallback callback) {
        mControlModel.queryDp(mHgwId, callback);
    }

    public void queryDevList(IQueryGWCallback callback) {
        mTransferModel.queryGw(callback);
    }

    public void getDevById(String gwId, IGetHgwCallback callback) {
        mTransferModel.getGw(gwId, callback);
    }

    public void removeDevice(String gwId) {
        mTransferModel.deleteGw(gwId);
    }

    public void checkServiceAndStart() {
        mTransferModel.checkServiceAndStart();
    }

    /**
     * After this call, a kept reference to the old manager has a null transfer model, so callers
     * must use getInstance again.
     */
    public void onDestroy() {
        if (mTransferModel != null) {
            mTransferModel.onDestroy();
            mTransferModel = null;
        }
        sMTuyaSmartHardwareManager=null;
    }
}
