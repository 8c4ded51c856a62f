/*
 * Callback for the pv 2.1 mesh request sent by BlueMeshMessage. A successful result's dps go out
 * as a mesh update with its cid, device id and type. Protocol responses return to the owning
 * message, and failures are ignored.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.CloudControlBean2;
import com.tuya.smart.security.device.mqtt.protocol.MsgProtocol;

class LegacyRequestCallback implements MsgProtocol.MsgProtocolCallback {
    final BlueMeshMessage owner;

    LegacyRequestCallback(BlueMeshMessage reference) {
        this.owner = reference;
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here.
        CloudControlBean2 bean = (CloudControlBean2) result;

        L.d("BlueMeshMessage", JSONObject.toJSONString(bean));
        DpUpdateDispatcher.dispatchMeshDp(owner.devId, bean.getCid(), bean.getDevId(), bean.getCtype(), JSONObject.toJSONString(bean.getDps()));
    }

    @Override
    public void onFailure(String s, String s1) {

    }

    @Override
    public void onResponse(int protocol, JSONObject data) {
        owner.handleProtocol(protocol, data);
    }
}
