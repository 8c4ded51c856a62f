/*
 * Holds the gateway id and access-point config for an AP-mode activation and sends them to the
 * device through TuyaSmartHardwareManager. setGwId and setApConfig must come first. active sends
 * the gateway API and MQTT URLs only when gwId is non-empty, and sendApConfig sends the SSID and
 * password only when both fields are set. onDestroy clears both fields, after which isGWExists
 * returns false and both sends do nothing.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.model.IActiveModel;
import com.tuya.smart.android.hardware.TuyaSmartHardwareManager;
import com.tuya.smart.android.hardware.intranet.bean.APConfigBean;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.TuyaSmartNetWork;

public class ApActiveModel extends BaseModel implements IActiveModel {
    /**
     * Volatile, so a gwId written on one thread is seen by other threads that read it in active,
     * sendApConfig or isGWExists.
     */
    private volatile String gwId;
    private APConfigBean apConfig;

    public String getGwId() {
        return gwId;
    }

    public ApActiveModel(Context context) {
        super(context);
    }


    @Override
    public void onDestroy() {
        this.apConfig = null;
        this.gwId = null;
    }

    @Override
    public void setApConfig(APConfigBean apConfig) {
        this.apConfig = apConfig;
    }

    @Override
    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    @Override
    public void active() {
        L.d("ActiveModel", "ap active send");
        if (!TextUtils.isEmpty(gwId)) {
            TuyaSmartHardwareManager.getInstance().active(gwId, TuyaSmartNetWork.getGwApiUrl(), TuyaSmartNetWork.getGwMqttUrl(), new IControlCallback() {
                @Override
                public void onError(String errorCode, String error) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }

    @Override
    public boolean isGWExists() {
        return !TextUtils.isEmpty(gwId);
    }


    public void sendApConfig() {
        if (apConfig != null && !TextUtils.isEmpty(gwId)) {
            L.d("ActiveModel", "ap config send");
            TuyaSmartHardwareManager.getInstance().configAp(gwId, apConfig.getSsid(), apConfig.getPasswd(), new IControlCallback() {
                @Override
                public void onError(String errorCode, String error) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }
}
