/*
 * Builds signed device-control messages and publishes them over MQTT through MqttModel. control
 * picks an encoding by protocol version (2.2, 2.1, 2.0, 1.1), and dispatchCloudControl does the
 * same for the BlueMesh commands, queries and raw frames, supporting only 2.2 and 2.1. Each send
 * path stamps the data with TimeStampManager's time, encrypts or serializes it, and signs it. It
 * then either publishes the result or reports an error code to the callback and returns. The
 * binary paths need a SandO; dispatchCloudControl keeps one per gateway in DeviceInfoCache, so the
 * same instance lives across sends.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.smart.android.common.utils.Base64;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.bean.CloudControlBean;
import com.tuya.smart.android.device.bean.CloudControlRawBean;
import com.tuya.smart.android.device.bean.PublishBean;
import com.tuya.smart.android.device.bean.SandO;
import com.tuya.smart.android.device.bean.SubDevGetDpBean;
import com.tuya.smart.android.device.model.ICloudControlModel;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.security.device.MqttModel;

import java.util.List;
import java.util.Map;

public class CloudControlModel implements ICloudControlModel {

    /**
     * The 2.0 path: the devId/gwId/dps bean is serialized with WriteMapNullValue, so null fields
     * still appear as explicit nulls. It is framed with protocol 5 and the current time and
     * encrypted with localKey. The sign is then computed from the encrypted bean and only
     * afterwards attached. The whole bean is published as JSON, and this path has no null checks
     * on the encryption or sign results.
     */
    public void sendDpsSigned(String gwId, String devId, String verion, String localKey, Map<String, Object> dps, IControlCallback callback) {
        CloudControlBean map = new CloudControlBean();
        map.setDevId(devId);
        map.setGwId(gwId);
        map.setDps(dps);
        String payload = JSONObject.toJSONString(map, SerializerFeature.WriteMapNullValue);
        long time = TimeStampManager.instance().getCurrentTimeStamp();

        //AES加密
        PublishBean bean = FrameCrypto.encryptFrame(FrameCrypto.createFrame(gwId, time, verion, 5, payload), localKey);
        //签名
        String sign = RequestSigner.signBean(bean, localKey);
        bean.setSign(sign);

        //发送
        publishObject(gwId, bean, callback);
    }

    @Override
    public void control(String gwId, String verion, String localKey, Map<String, Object> dps, SandO sandO, IControlCallback callback) {
        JSONObject map = new JSONObject();
        map.put("devId", gwId);
        map.put("dps", dps);
        if (TuyaUtil.checkPvVersion(verion, 2.2f)) {
            controlV22Encoded(gwId, map, verion, localKey, sandO, callback);
        } else if (TuyaUtil.checkPvVersion(verion, 2.1f)) {
            controlV21(gwId, map, verion, localKey, callback);
        } else if (TuyaUtil.checkPvVersion(verion, 2.0f)) {
            sendDpsSigned(gwId, gwId, verion, localKey, dps, callback);
        } else if (TuyaUtil.checkPvVersion(verion, 1.1f)) {
            controlV11(gwId, map, verion, localKey, sandO, callback);
        }
    }

    private void controlV21(String gwId, JSONObject map, String version, String realLocalKey, IControlCallback callback) {
        sendV21Payload(gwId, map, version, realLocalKey, 5, callback);

    }

    /**
     * Uses the 2.1 string encoding with protocol 22, sending the dps map itself instead of a
     * devId/dps wrapper.
     */
    public void controlV20(String gwId, Map<String, Object> dps, String version, String realLocalKey, IControlCallback callback) {
        sendV21Payload(gwId, dps, version, realLocalKey, 22, callback);
    }

    /**
     * Same binary 2.2 encoding as the 2.2 branch in control, but with protocol 22 instead of 5.
     */
    public void controlV22(String gwId, JSONObject map, String version, String realLocalKey, SandO sandO, IControlCallback callback) {
        sendV22Payload(gwId, map, version, realLocalKey, sandO, 22, callback);
    }

    private void controlV22Encoded(String gwId, JSONObject map, String version, String realLocalKey, SandO sandO, IControlCallback callback) {
        sendV22Payload(gwId, map, version, realLocalKey, sandO, 5, callback);
    }

    private void controlV11(String gwId, JSONObject map, String version, String realLocalKey, SandO sandO, IControlCallback callback) {
        sendV1Payload(gwId, map, version, realLocalKey, sandO, 5, callback);
    }

    /**
     * Produces one string: the version, then the sign, then the ciphertext, joined with no
     * separator. An empty ciphertext yields 11003 and a null sign yields 11004, and either one
     * ends the send before publishing.
     */
    private void sendV21Payload(String gwId, Object dps, String version, String realLocalKey, int deviceProtocol, IControlCallback callback) {
        long t = TimeStampManager.instance().getCurrentTimeStamp();
        //aesEncode
        String aesBytes = FrameCrypto.encryptToString(FrameCrypto.createPayload(t, deviceProtocol, dps), realLocalKey);
        if (TextUtils.isEmpty(aesBytes)) {
            if (callback != null) {
                callback.onError("11003", "aesBytes==null");
            }
            return;
        }
        //sign
        String sign = RequestSigner.signText(version, aesBytes, realLocalKey);
        if (sign == null) {
            if (callback != null) {
                callback.onError("11004", "sign==null");
            }
            return;
        }
        //send
        publishJson(gwId, version + sign + aesBytes, callback);
    }

    /**
     * Builds the binary frame in this order: version bytes, the signature over the ciphertext, the
     * two SandO values as bytes, then the ciphertext. sandO must be non-null because both of its
     * getters are read. A null ciphertext gives 11003 and a null signature gives 11004, and either
     * one ends the send before anything is published.
     */
    private void sendV22Payload(String gwId, Object dps, String version, String realLocalKey, SandO sandO, int deviceProtocol, IControlCallback callback) {
        long t = TimeStampManager.instance().getCurrentTimeStamp();

        //aesbytes
        byte[] aesBytes = FrameCrypto.encryptToBytes(FrameCrypto.createBinaryPayload(t, deviceProtocol, dps), realLocalKey);
        if (aesBytes == null) {
            L.e("CloudControlModel", "control2_2 bytes == null");
            if (callback != null) {
                callback.onError("11003", "aesBytes==null");
            }
            return;
        }

        byte[] signBytes = RequestSigner.signBinary(sandO, aesBytes);
        if (signBytes == null) {
            L.e("CloudControlModel", "control2_2 sign == null");
            if (callback != null) {
                callback.onError("11004", "sign==null");
            }
            return;
        }
        // getBytes uses the platform default charset.
        byte[] pvVersionBytes = version.getBytes();
        byte[] smode = PayloadEncoder.toBytes(sandO.getS());
        byte[] omode = PayloadEncoder.toBytes(sandO.getO());

        byte[] payload = PayloadEncoder.concat(pvVersionBytes, signBytes, smode, omode, aesBytes);
        //send
        publishMqtt(gwId, payload, callback);
        long timeCost = System.currentTimeMillis();
    }


    /**
     * Same layout as the 2.2 frame, but the data is plain JSON bytes rather than ciphertext, and
     * the signature is keyed with realLocalKey. Its error codes are "dp error" and "sign_error"
     * instead of the numeric ones.
     */
    private void sendV1Payload(String gwId, Object dps, String version, String realLocalKey, SandO sandO, int deviceProtocol, IControlCallback callback) {
        long t = TimeStampManager.instance().getCurrentTimeStamp();

        //dataBytes
        byte[] dataBytes = JSONObject.toJSONBytes(FrameCrypto.createBinaryPayload(t, deviceProtocol, dps));
        if (dataBytes == null) {
            L.e("CloudControlModel", "control bytes == null");
            if (callback != null) {
                callback.onError("dp error", "dataBytes==null");
            }
            return;
        }
        byte[] signBytes = RequestSigner.signBinaryWithKey(sandO, dataBytes, realLocalKey);
        if (signBytes == null) {
            L.e("CloudControlModel", "control sign == null");
            if (callback != null) {
                callback.onError("sign_error", "sgin==null");
            }
            return;
        }
        byte[] pvVersionBytes = version.getBytes();
        byte[] smode = PayloadEncoder.toBytes(sandO.getS());
        byte[] omode = PayloadEncoder.toBytes(sandO.getO());
        byte[] payload = PayloadEncoder.concat(pvVersionBytes, signBytes, smode, omode, dataBytes);
        //send
        publishMqtt(gwId, payload, callback);
    }

    public void publishMqtt(String sn, byte[] payload, IControlCallback callback) {
        MqttModel.getInstance().publishBytes(sn, payload, callback);
    }

    public void publishMqttSecure(String sn, byte[] payload, IControlCallback callback) {
        MqttModel.getInstance().publishBytesSecure(sn, payload, callback);
    }

    /**
     * Serializes with fastjson's default features, so null fields are left out, unlike the payload
     * inside sendDpsSigned.
     */
    private void publishObject(String gwId, Object payload, IControlCallback callback) {
        String json = JSONObject.toJSONString(payload);
        publishJson(gwId, json, callback);
    }

    private void publishJson(String gwId, String json, IControlCallback callback) {
        MqttModel.getInstance().publishString(gwId, json, callback);
    }

    @Override
    public void remove(String topic) {
        MqttModel.getInstance().removeTopic(topic);
    }

    @Override
    public void remove(String[] topics) {
        MqttModel.getInstance().removeTopics(topics);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * cid and ctype are always sent, but pcc only when non-empty, so an empty string is treated
     * like null. Everything goes out with protocol 5.
     */
    public void controlBlueMeshDps(String gwId, String version, String
            localKey, String pcc, String cid, int ctype, Map<String, Object> dps, IControlCallback callback) {
        L.d("CloudControlModel", "controlBlueMesh");
        JSONObject data = new JSONObject();
        // cid
        data.put("cid", cid);
        // ctype
        data.put("ctype", ctype);
        //  pcc可以为空
        if (!TextUtils.isEmpty(pcc)) {
            data.put("pcc", pcc);
        }
        // dps
        data.put("dps", dps);
        dispatchCloudControl(gwId, version, localKey, data, 5, callback);
    }

    /**
     * Asks the gateway for the listed dp ids of devId, using protocol 24.
     */
    public void queryBlueMeshDps(String gwId, String version, String localKey, String devId, List<Integer> dpIds, IControlCallback callback) {
        SubDevGetDpBean data = new SubDevGetDpBean();
        data.setDpId(dpIds);
        data.setDevId(devId);
        dispatchCloudControl(gwId, version, localKey, data, 24, callback);
    }

    /**
     * The raw bytes travel as a Base64 string inside the bean, with protocol 28.
     */
    public void sendBlueMeshRaw(String gwId, String version, String localKey, byte[] raw, IControlCallback callback) {
        L.d("CloudControlModel", "controlBlueMesh");
        CloudControlRawBean rawBean = new CloudControlRawBean();
        rawBean.setRaw(new String(Base64.encodeBase64(raw)));
        L.d("CloudControlModel", rawBean.getRaw());
        dispatchCloudControl(gwId, version, localKey, rawBean, 28, callback);
    }

    /**
     * For 2.2, the gateway's SandO is taken from DeviceInfoCache, or created and cached on first
     * use. SAdd is called on it before every send, so successive sends to one gateway share and
     * update the same instance. A version failing both checks gets 13005; unlike control, there is
     * no 2.0 or 1.1 path here.
     */
    public void dispatchCloudControl(String gwId, String version, String localKey, Object data, int deviceProtocol, IControlCallback callback) {
        if (TuyaUtil.checkPvVersion(version, 2.2f)) {
            SandO sandO = DeviceInfoCache.getInstance().getDeviceInfo(gwId);
            if (sandO == null) {
                sandO = new SandO();
                DeviceInfoCache.getInstance().putDeviceInfo(gwId, sandO);
            }
            sandO.SAdd();
            sendV22Payload(gwId, data, version, localKey, sandO, deviceProtocol, callback);
        } else if (TuyaUtil.checkPvVersion(version, 2.1f)) {
            sendV21Payload(gwId, data, version, localKey, deviceProtocol, callback);
        } else {
            if (callback != null) {
                callback.onError("13005", "协议不支持");
            }
        }
    }
}
