/*
 * Callback for the pv 2.2 request sent by BlueMeshMessage. A successful result's dps are
 * dispatched for the owner's devId, protocol responses go to owner.handleProtocol, and failures
 * are ignored.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.CloudControlBean2;
import com.tuya.smart.security.device.mqtt.protocol.MsgProtocol;

class Pv22RequestCallback implements MsgProtocol.MsgProtocolCallback {
    final BlueMeshMessage owner;

    Pv22RequestCallback(BlueMeshMessage reference) {
        this.owner = reference;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a CloudControlBean2 throws ClassCastException here.
        CloudControlBean2 bean = (CloudControlBean2) result;
        DpUpdateDispatcher.dispatchDp(owner.devId, owner.devId, JSONObject.toJSONString(bean.getDps()), true);
    }

    @Override
    public void onFailure(String s, String s1) {

    }

    @Override
    public void onResponse(int protocol, JSONObject data) {
        owner.handleProtocol(protocol, data);
    }
}
