/*
 * Handles an MQTT payload addressed to a Bluetooth mesh by sending a version-specific status
 * request whose callback holds this message. Both callbacks route protocol-tagged responses back
 * into handleProtocol. handleProtocol parses the JSON "data" field into beans and raises mesh
 * events keyed by devId.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.Base64;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.bean.BlueMeshBatchReportBean;
import com.tuya.smart.android.device.bean.CloudControlRawBean;
import com.tuya.smart.android.device.event.DeviceEventSender;
import com.tuya.smart.security.device.protocol.Protocol_25_DataBean;

import java.util.List;

public class BlueMeshMessage extends DeviceMessage {
    public BlueMeshMessage(String version, String devId, String localKey, byte[] data) {
        super(version, devId, localKey, data);
    }

    /**
     * The base handle runs first. The 2.2 check comes before the 2.1 check, so a version passing
     * both takes the pv 2.2 path. A version passing neither is only logged and no request is sent.
     */
    @Override
    public void handle() {
        super.handle();

        if (TuyaUtil.checkPvVersion(version, 2.2f)) {
            sendPv22Request();
        } else if (TuyaUtil.checkPvVersion(version, 2.1f)) {
            sendLegacyRequest();
        } else {
            L.d("BlueMeshMessage", "云协议版本：" + version + " App最大支持：" + 2.1f);
        }
    }

    private void sendLegacyRequest() {
        // Passes a fixed false where GatewayMessage passes the device's local-online flag.
        new MeshStatusRequest(this, false).send(new LegacyRequestCallback(this));
    }

    private void handleBatchReport(JSONObject object) {
        // The "data" array is written back to a string and parsed again as a typed list. If "data"
        // is absent, getJSONArray returns null and toJSONString throws.
        String str = object.getJSONArray("data").toJSONString();
        List<BlueMeshBatchReportBean> beans = JSONObject.parseArray(str, BlueMeshBatchReportBean.class);
        DeviceEventSender.meshBatchDpUpdate(devId, beans);
    }

    private void handleRawReport(JSONObject object) {
        CloudControlRawBean bean = object.getObject("data", CloudControlRawBean.class);
        // "raw" holds Base64 text; the decoded bytes, not the text, are logged as hex and sent
        // with the event.
        byte[] rawData = Base64.decodeBase64(bean.getRaw().getBytes());
        L.d("BlueMeshMessage", HexUtil.bytesToHexString(rawData));
        DeviceEventSender.meshRawReport(devId, rawData);
    }

    private void handleOnlineStatus(JSONObject object) {
        Protocol_25_DataBean bean = object.getObject("data", Protocol_25_DataBean.class);
        List<String> offLineList = bean.getOffline();
        List<String> onLineList = bean.getOnline();
        // The event takes the online list before the offline list, the reverse of the order they
        // are read above.
        DeviceEventSender.meshOnlineStatusUpdate(devId, onLineList, offLineList);
    }

    private void sendPv22Request() {
        new MeshPv22Request(this).send(new Pv22RequestCallback(this));
    }

    /**
     * Package-private so both request callbacks can route responses here. Protocol values other
     * than 30, 29 and 25 match no case and are ignored.
     */
    final void handleProtocol(int protocol, JSONObject data) {
        switch (protocol) {
            // 批量上报
            case 30: {
                handleBatchReport(data);
                break;
            }
            // RAW 上报
            case 29: {
                handleRawReport(data);
                break;
            }
            // 在离线状态
            case 25: {
                handleOnlineStatus(data);
                break;
            }
        }
    }
}
