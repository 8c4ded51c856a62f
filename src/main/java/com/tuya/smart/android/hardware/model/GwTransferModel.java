/*
 * Drives local gateway control by starting DevTransferService and a GwBroadcastMonitorModel, whose
 * discovered gateways are filtered and announced as events. Control, getGw and queryGw go out
 * through HardwareEventSender unless a DevTransferServiceClosedEventModel from the event bus has
 * marked the transfer service closed; in that case callbacks get error "11005". The MQTT status
 * check can restart both services through deviceStatusOk, and checkServiceAndStart restarts them
 * unless cloud control is on or the model was destroyed. onDestroy tears down the bus
 * registration, the monitor, the status check and the service, then sets finished.
 */
package com.tuya.smart.android.hardware.model;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.config.ControlModeConfig;
import com.tuya.smart.android.hardware.api.IHardwareCheckCallback;
import com.tuya.smart.android.hardware.event.DevTransferServiceClosedEvent;
import com.tuya.smart.android.hardware.event.DevTransferServiceClosedEventModel;
import com.tuya.smart.android.hardware.event.HardwareEventSender;
import com.tuya.smart.android.hardware.intranet.bean.HgwBean;
import com.tuya.smart.android.hardware.service.DevTransferService;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.security.device.mqtt.MqttMobileStatusCheck;
import com.tuya.smart.security.device.mqtt.MqttMobileStatusCheck.DeviceStatusCallback;
import com.tuya.smart.security.device.request.HRequest2;
import com.tuya.smart.security.hardware.enums.ActiveEnum;
import com.tuya.smart.security.wgine.model.TuyaActivityLifecycleCallback;

import java.util.List;

public class GwTransferModel extends BaseModel implements DevTransferServiceClosedEvent, ITransferModel, DeviceStatusCallback {
    public static final String TAG = "GwTransferModel";
    /**
     * Holds the model itself, so each delivery reads the model's current filter and closed flag.
     */
    static class GwUDPCallback implements GwBroadcastMonitorModel.GwCallback{
        final GwTransferModel transferModel;
        GwUDPCallback(GwTransferModel transferModel){
            this.transferModel = transferModel;
        }

        @Override
        public void receive(List<HgwBean> list) {
            // The whole list is posted once when it holds at least one non-null bean.
            boolean found = false;
            for (HgwBean bean : list) {
                if (bean != null) {
                    L.log2(TAG, "gw find: " + bean.toString());
                    found = true;
                    // A bean is added if the gateway is unactivated, if no filter is set, or if
                    // isOk accepts it; an activated gateway that isOk rejects is not added but
                    // still appears in the list posted below.
                    if(bean.getActive() == ActiveEnum.UNACTIVE.getType() || transferModel.mHardwareCheckCallback == null || transferModel.mHardwareCheckCallback.isOk(bean)){
                        transferModel.addGw(bean);
                    }
                }
            }
            if (found) {
                HardwareEventSender.onDevFind(list);
            }
        }
    }
    private volatile GwBroadcastMonitorModel mGwBroadcastMonitorModel;
    /**
     * Read on every discovery delivery; null means every bean is accepted.
     */
    volatile IHardwareCheckCallback mHardwareCheckCallback;
    private volatile boolean finished = false;
    /**
     * receive reads the filter at delivery time, so it follows the assignment below and later
     * setFilter calls; registering on the event bus here is what lets onEvent receive the
     * closed-service flag.
     */
    public GwTransferModel(Context context, IHardwareCheckCallback checkCallback){
        super(context);
        mGwBroadcastMonitorModel = new GwBroadcastMonitorModel(context);
        mGwBroadcastMonitorModel.registerCallback(new GwUDPCallback(this));
        mGwBroadcastMonitorModel.startMonitor();
        finished = false;
        this.mHardwareCheckCallback = checkCallback;
        TuyaSdk.getEventBus().register(this);
        mMqttMobileStatusCheck = new MqttMobileStatusCheck(context, this);
    }

    /**
     * Like startMonitor, this does nothing while the app is in the background.
     */
    @Override
    public void startTCPService() {
        if(TuyaActivityLifecycleCallback.getInstance(TuyaSdk.getApplication()).isForeground()){
            startTCPServiceReal();
        }
    }

    private void startTCPServiceReal() {
        L.d(TAG, "startService");
        Intent intent = new Intent(mContext, DevTransferService.class);
        intent.setAction("tuya.intent.action.tcp");
        intent.addCategory("tuya");
        mContext.startService(intent);
    }


    /**
     * While the service is marked closed, the request is not sent and the callback, if any, gets
     * code "11005"; otherwise the callback travels with the event.
     */
    public void control(HRequest2 hRequest, IControlCallback callback) {
        if(checkServiceStatus()){
            L.e(TAG, "dev transfer is closed");
            if (null != callback) {
                callback.onError("11005", "dev transfer is closed");
            }
        }else {
            L.d(TAG, "hardware control");
            HardwareEventSender.control(hRequest, callback);
        }
    }

    /**
     * serviceClosed starts false, so requests pass until a closed event arrives.
     */
    private boolean checkServiceStatus() {
        return serviceClosed;
    }

    /**
     * Stops DevTransferService by class; unlike startTCPService, it is not gated on the
     * foreground.
     */
    public void releaseTCPService() {
        Intent intent = new Intent(mContext, DevTransferService.class);
        mContext.stopService(intent);
        L.d(TAG, "releaseTCPService success");
    }


    @Override
    public void onDestroy() {
        // The model leaves the event bus first, so no closed-service events arrive during
        // teardown; setting finished last makes later checkServiceAndStart calls do nothing.
        TuyaSdk.getEventBus().unregister(this);
        if(mGwBroadcastMonitorModel != null){
            mGwBroadcastMonitorModel.onDestroy();
        }
        mMqttMobileStatusCheck.release();
        releaseTCPService();
        finished = true;
    }

    @Override
    public void setFilter(IHardwareCheckCallback hardwareCheckCallback) {
        mHardwareCheckCallback = hardwareCheckCallback;
    }

    /**
     * While the service is marked closed, discovered gateways are dropped without notice.
     */
    final void addGw(HgwBean hGwBean) {
        if(!checkServiceStatus()){
            HardwareEventSender.addGw(hGwBean);
        }
    }

    /**
     * Unlike the other requests, this one is not gated by the closed flag.
     */
    @Override
    public void deleteGw(String hGwId) {
        HardwareEventSender.deleteGw(hGwId);
    }

    @Override
    public void getGw(String hGwBeanId, IGetHgwCallback iGetHgwCallback) {

        if(checkServiceStatus()){
            if (null != iGetHgwCallback) {
                iGetHgwCallback.onError("11005", "dev transfer is closed");
            }
        }else {
            HardwareEventSender.getGw(hGwBeanId, iGetHgwCallback);
        }
    }

    @Override
    public void queryGw(IQueryGWCallback iQueryGWCallback) {
        if(checkServiceStatus()){
            if (null != iQueryGWCallback) {
                iQueryGWCallback.onError("11005", "dev transfer is closed");
            }
        }else {
            HardwareEventSender.queryGw(iQueryGWCallback);
        }
    }

    /**
     * Skipped entirely in cloud control mode or after onDestroy; otherwise starts the transfer
     * service and asks the monitor to rebind if needed.
     */
    @Override
    public void checkServiceAndStart() {
        if(!ControlModeConfig.getInstance().isInCloudControl()){
            L.d("GwTransferModelg", "checkServiceAndStart");
            if (!finished) {
                L.d("GwTransferModelg", "start service");
                startTCPService();
                mGwBroadcastMonitorModel.checkServiceAndStart();
            }
        }
    }

    private boolean serviceClosed;
    /**
     * Each event overwrites the flag, so a later event can mark the service open again.
     */
    @Override
    public void onEvent(DevTransferServiceClosedEventModel serviceClosedEventModel) {
        serviceClosed = serviceClosedEventModel.isServiceClosed();
    }


    private final MqttMobileStatusCheck mMqttMobileStatusCheck;
    /**
     * The status check built in the constructor holds this object as its DeviceStatusCallback.
     * This restarts both services without the finished or cloud-control checks, though each start
     * still needs the app in the foreground.
     */
    @Override
    public void deviceStatusOk() {
        startTCPService();
        mGwBroadcastMonitorModel.startMonitor();
    }
}
