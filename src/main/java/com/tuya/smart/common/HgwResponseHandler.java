/*
 * Routes a gateway response event to device event and data-point senders. handleHgwResponse first
 * requires the gateway to be a known device, then reports any nonzero response code as an error,
 * and only then dispatches by frame type. Status frames are further split by the gateway's HgwBean
 * version into the 3.2, 3.1, 1.1 or plain JSON path. The 3.1 path strips a version prefix and a
 * sign, decrypts with the device local key, applies a sequence check, and forwards data points
 * only when the recomputed sign matches.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.TuyaSmartDevice;
import com.tuya.smart.android.device.event.DeviceEventSender;
import com.tuya.smart.android.hardware.event.HgwResponseEventModel;
import com.tuya.smart.android.hardware.intranet.api.response.HDpResponse;
import com.tuya.smart.android.hardware.intranet.bean.HgwBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.security.device.MqttModel;
import com.tuya.smart.security.device.protocol.intranet1_1.IntranetUtils1_1;
import com.tuya.smart.security.device.protocol.intranet3_2.IntranetUtils3_2;
import com.tuya.smart.security.hardware.enums.FrameTypeEnum;

public class HgwResponseHandler {
    public static void handleHgwResponse(HgwResponseEventModel hgwResponseEventModel) {
        String gwId = hgwResponseEventModel.getResponse().getGwId();
        DeviceBean deviceBean = TuyaSmartDevice.getInstance().getDev(gwId);
        if (deviceBean == null) {
            L.d("TuyaHarewareMessageManager", "dealWithHgwResponse dev 1 == null");
            return;
        }
        FrameTypeEnum frameTypeEnum = FrameTypeEnum.to(hgwResponseEventModel.getResponse().getType());
        // The error check runs before the frame type is tested for null, so a failing response is
        // reported through actionError even when its type maps to no FrameTypeEnum.
        if (hgwResponseEventModel.getResponse().getCode() != 0) {
            DeviceEventSender.actionError(frameTypeEnum, gwId, hgwResponseEventModel.getResponse().getDevId(), hgwResponseEventModel.getResponse().getData());
            return;
        }
        if (frameTypeEnum != null) {
            switch (frameTypeEnum) {
                case CONTROL:
                    // A successful control frame carries no data points, so only success is
                    // signalled. Frame types other than these three cases are ignored.
                    DeviceEventSender.actionSuccess(frameTypeEnum, gwId, null);
                    break;
                case DP_QUERY:
                    handleDpQuery(hgwResponseEventModel, deviceBean, gwId);
                    break;
                case STATUS:
                    handleStatus(hgwResponseEventModel, deviceBean, gwId);
                    break;
                default:
                    break;
            }
        }else {
            L.d("TuyaHarewareMessageManager", "frameTypeEnum ==null");
        }
    }

    private static void handleDpQuery(HgwResponseEventModel hgwResponseEventModel, DeviceBean deviceBean, String gwId) {
        HDpResponse hdpResponse = JSONObject.parseObject(hgwResponseEventModel.getResponse().getData(), HDpResponse.class);
        DeviceDataSender.sendDpData(gwId, hgwResponseEventModel.getResponse().getDevId(), hdpResponse.getDps(), false);
    }

    private static void handleStatus(HgwResponseEventModel hgwResponseEventModel, DeviceBean deviceBean, String gwId) {
        HgwBean hgwBean = deviceBean.getHgwBean();
        if (hgwBean == null) {
            L.e("TuyaHarewareMessageManager", "hgwBean 设备不存在");
        } else {
            // Versions are checked from newest to oldest, so a gateway that passes the 3.2 check
            // never reaches the 3.1 branch. The 1.1 path needs an exact match, and any other
            // version falls back to parsing the data as plain JSON.
            if (TuyaUtil.checkHgwVersion(hgwBean.getVersion(), 3.2F)) {
                IntranetUtils3_2.dealHgwData(hgwResponseEventModel, deviceBean, gwId);
            } else if (TuyaUtil.checkHgwVersion(hgwBean.getVersion(), 3.1F)) {
                String data = hgwResponseEventModel.getResponse().getData();
                // For 3.1 the data begins with its own three-character version. For example,
                // "3.1abcdefghijklmnopXYZ" gives ver "3.1" and frameRawData "abcdefghijklmnopXYZ".
                // handleEncryptedFrame then splits that into the sign "abcdefghijklmnop" and the
                // payload "XYZ".
                String ver = data.substring(0,3);
                if(TuyaUtil.checkHgwVersion(ver, 3.1F)){
                    String frameRawData = data.substring(3);
                    handleEncryptedFrame(gwId, ver, deviceBean, frameRawData);
                }else {
                    L.d("TuyaHarewareMessageManager", "不支持该版本："+ ver+" 最大支持版本信息是："+ 3.1F);
                }
            }else if(TuyaUtil.isHgwVersionEquals(hgwBean.getVersion(), "1.1")) {
                IntranetUtils1_1.dealHgwData1_1(hgwResponseEventModel.getResponse().getDataBinary(), gwId);
            }else {
                HDpResponse hdpResponse = JSONObject.parseObject(hgwResponseEventModel.getResponse().getData(), HDpResponse.class);
                DeviceDataSender.sendDpData(gwId, hgwResponseEventModel.getResponse().getDevId(), hdpResponse.getDps(), false);
            }
        }
    }

    // The frame starts with a 16-character sign, followed by the encrypted payload.
    private static void handleEncryptedFrame(String gwId, String ver, DeviceBean deviceBean, String frameRawData) {

        String sign = frameRawData.substring(0,16);
        String frameData = frameRawData.substring(16);
        String localKey = deviceBean.getLocalKey();
        HDpResponse hdpResponse = FrameCrypto.decryptFrame(frameData, localKey);
        if(hdpResponse==null){
            L.d("TuyaHarewareMessageManager", "hdpResponse == null");
        }else {
            L.d("TuyaHarewareMessageManager", "S: "+hdpResponse.getS());
            // The sequence check applies only while MQTT reports a real connection and the frame's
            // S is not -1. When DataSequenceTracker returns true for this gateway, the frame is
            // dropped before its sign is checked.
            if(MqttModel.getInstance().isRealConnect() && hdpResponse.getS()!=-1){
                if(DataSequenceTracker.getInstance().checkAndUpdate(gwId, hdpResponse.getS())){
                    L.d("TuyaHarewareMessageManager", "Data is Updated");
                    return;
                }

            }
            // The sign is recomputed over the still-encrypted payload using the frame's version
            // and the local key. Data points are sent only when it equals the received sign.
            String mySign = FrameCrypto.signFrame(ver, frameData, localKey);
            if(sign.equals(mySign)){
                DeviceDataSender.sendDpData(gwId, hdpResponse.getDevId(), hdpResponse.getDps(), false);
            }else {
                L.d("TuyaHarewareMessageManager", "The sign is invaild");
            }

        }

    }
}
