/*
 * Handles an MQTT payload for a device found in the device cache, choosing a status request by
 * protocol version and acting as that request's own callback. A successful reply carrying a
 * CloudControlBean2 has its dps dispatched as an update for devId. Protocol responses 23 and 43
 * become a data-receive broadcast and a device push event. Failures are ignored.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.TuyaSmartDevice;
import com.tuya.smart.android.device.bean.CloudControlBean2;
import com.tuya.smart.android.device.bean.PublishQueryBean2_1;
import com.tuya.smart.android.device.event.DeviceEventSender;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.security.device.mqtt.protocol.MsgProtocol;

public class GatewayMessage extends DeviceMessage implements MsgProtocol.MsgProtocolCallback {
    public GatewayMessage(String version, String devId, String localKey, byte[] data) {
        super(version, devId, localKey, data);
    }

    /**
     * dispatchToDevice builds this message only after getDev returned a bean for devId, so bean is
     * expected to be non-null here. Only the pv 2.1 path reads it.
     */
    @Override
    public void handle() {
        DeviceBean bean = TuyaSmartDevice.getInstance().getDev(devId);

        // Versions are tested from 2.2 down to 1.1, so the first check a version passes decides
        // the request. If none passes, only a log line is written.
        if (TuyaUtil.checkPvVersion(version, 2.2f)) {
            L.d("GWMessage ggg", "pv_2_2");
            sendPv22Request();
        } else if (TuyaUtil.checkPvVersion(version, 2.1f)) {
            L.d("GWMessage ggg", "pv_2_1");
            sendPv21Request(bean);

        } else if (TuyaUtil.checkPvVersion(version, 1.1f)) {
            sendPv11Request();
        } else {
            L.d("GWMessage ggg", "云协议版本：" + version + " App最大支持：" + 1.1f);
        }
    }

    private void sendPv11Request() {
        new GatewayPv11Request(this).send(this);
    }

    private void sendPv22Request() {
        new MeshPv22Request(this).send(this);
    }

    private void sendPv21Request(DeviceBean bean) {
        // The cached device's local-online flag is passed into the status request.
        new MeshStatusRequest(this, bean.getIsLocalOnline()).send(this);
    }


    @Override
    public void onSuccess(Object result) {
        // Results of any other type are dropped. devId fills both of the first two arguments.
        if (result instanceof CloudControlBean2) {
            CloudControlBean2 bean = (CloudControlBean2) result;
            DpUpdateDispatcher.dispatchDp(devId, devId, JSONObject.toJSONString(bean.getDps()), true);
        }
    }

    @Override
    public void onFailure(String s, String s1) {

    }

    @Override
    public void onResponse(int protocol, JSONObject data) {
        L.e("GWMessage ggg", "protocol :" + protocol + "   onSuccessWithProtocol:" + data.toString());
        switch (protocol) {
            // dp
            case 23: {
                // Protocol 23: the payload's data is written back to a JSON string and broadcast
                // without any device id.
                PublishQueryBean2_1 publishQueryBean21 = JSONObject.toJavaObject(data, PublishQueryBean2_1.class);
                L.e("GWMessage ggg", "onSuccessWithProtocol2:" + publishQueryBean21.getData());

                String dataNew = JSONObject.toJSONString(publishQueryBean21.getData());
                //Invoke dev bus broadcast message
                DeviceEventSender.dataRecieveNotify(dataNew);

                break;
            }
            case 43: {
                // Protocol 43: "t" comes from the outer object while etype and edata come from the
                // nested "data" object. A missing "data" object leaves dataObj null, and the
                // getString call then throws.
                JSONObject dataObj = data.getJSONObject("data");
                Integer t = data.getInteger("t");
                String etype = dataObj.getString("etype");
                String edata = dataObj.getString("edata");

                //Invoke dev bus broadcast message
                DeviceEventSender.devPushNotify(devId, t, etype, edata);
                break;
            }
        }
    }
}
