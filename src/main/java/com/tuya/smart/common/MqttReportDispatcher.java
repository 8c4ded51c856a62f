/*
 * Entry point for arriving MQTT messages; the first three payload bytes decide the path. A payload
 * starting with "{" is parsed whole as JSON and routed by topic through ReportRouter. Otherwise
 * those bytes become the protocol version, and messages on the "smart/mb/in/" topic go to
 * dispatchToDevice. dispatchToDevice builds a GatewayMessage or BlueMeshMessage from cached local
 * keys and calls handle.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.TuyaSmartDevice;
import com.tuya.smart.android.device.event.MqttArrivedEventModel;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.security.device.mesh.TuyaBlueMeshCacheManager;

public class MqttReportDispatcher {
    /**
     * Distribute message according to different protocols
     */
    public static void dispatchMessage(MqttArrivedEventModel model) {
        byte[] rawPayload = model.getMessage().getPayload();
        if (rawPayload != null) {
            String payloadProtocol = null;
            try {
                // A payload shorter than three bytes makes arraycopy throw; the catch below only
                // logs it, so the message is dropped. The bytes are decoded with the platform
                // default charset, e.g. a payload beginning "2.2" gives version "2.2".
                byte[] protocol = new byte[3];
                System.arraycopy(rawPayload, 0, protocol, 0, 3);
                payloadProtocol = new String(protocol);
                //兼容祖传老版本协议
                if (payloadProtocol.startsWith("{")) {
                    JSONObject data = JSONObject.parseObject(new String(rawPayload));
                    String topic = model.getTopic();
                    L.d("TuyaReportDeviceManager", "topic:2_0 " + topic);
                    ReportRouter.dispatch(topic, data);
                    return;
                }
                String topic = model.getTopic();
                L.d("TuyaReportDeviceManager", "topic: " + topic);

                if (topic.startsWith("smart/mb/in/")) {
                    // replace removes the prefix, so "smart/mb/in/abc" gives devId "abc". The full
                    // payload, version bytes included, is passed on.
                    dispatchToDevice(payloadProtocol, topic.replace("smart/mb/in/", ""), rawPayload);
                }
            } catch (Exception e) {
                L.d("TuyaReportDeviceManager", e.toString());
            }
        } else {
            L.d("TuyaReportDeviceManager", "message.getPayload() == null");
        }
    }

    public static void dispatchToDevice(String version, String devId, byte[] payload) {
        DeviceMessage message = null;

        // 智能设备
        DeviceBean deviceBean = TuyaSmartDevice.getInstance().getDev(devId);
        if (deviceBean != null) {
            message = new GatewayMessage(version, devId, deviceBean.getLocalKey(), payload);
        }

        // 蓝牙 Mesh
        BlueMeshBean blueBean = TuyaBlueMeshCacheManager.getMeshInstance().getBlueMeshBean(devId);
        if (blueBean != null) {
            message = new BlueMeshMessage(version, devId, blueBean.getLocalKey(), payload);
        }

        if (message != null) {
            message.handle();
        } else {
            L.d("TuyaReportDeviceManager", "no device receive the message: " + devId);
        }
    }
}
