/*
 * Builds and reads 3.2 intranet frames, where the JSON payload is AES-encrypted with a local key.
 * control serializes a ControlBean3_2, encrypts it through encryptRequestWithLocalKey, then frames
 * the ciphertext with the gateway name, a signature array and the S and O values. dealHgwData
 * takes the binary frame from an event and parses the 15-byte header with getVersionAndSR, which
 * the 1.1 utilities also call. It skips frames that DataSequenceTracker flags, decrypts the body
 * with the device's local key and dispatches its dps. dealWithHgwResponseStatus_3_1 handles a
 * string status whose leading 16 characters are a signature checked through FrameCrypto.
 */
package com.tuya.smart.security.device.protocol.intranet3_2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.GwWrapperBean;
import com.tuya.smart.android.device.bean.SandO;
import com.tuya.smart.android.hardware.event.HgwResponseEventModel;
import com.tuya.smart.android.hardware.intranet.api.response.HDpResponse;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.common.DataSequenceTracker;
import com.tuya.smart.common.PayloadEncoder;
import com.tuya.smart.common.FrameCrypto;
import com.tuya.smart.common.DeviceDataSender;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.security.device.protocol.intranet3_2.bean.ResponseSRBean3_2;
import com.tuya.smart.security.device.request.HRequest2;
import com.tuya.smart.security.hardware.enums.FrameTypeEnum;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class IntranetUtils3_2 {
    private static final String TAG = "IntranetUtils3_2";

    /**
     * usage for intranet control
     * @param devId 子设备ID
     * @param localKey 本地密钥
     * @param gwName 网关Name
     * @param dps 控制参数
     * @param mSandO
     * @return hRequest
     */
    public static HRequest2 control(String devId, String localKey, String gwName, Map<String, Object> dps, SandO mSandO) {
        com.tuya.smart.android.hardware.intranet.bean.ControlBean3_2 mControlBean = new com.tuya.smart.android.hardware.intranet.bean.ControlBean3_2();

        mControlBean.setDevId(devId);
        mControlBean.setDps(dps);

        User user = TuyaUser.getUserInstance().getUser();


        mControlBean.setT(TimeStampManager.instance().getCurrentTimeStamp());
        HRequest2 hRequest = null;
        // Without a logged-in user, no request is built and null is returned.
        if (user != null) {
            mControlBean.setUid(user.getUid());
            //组装HRequest
            hRequest = buildRequest3_2(devId, FrameTypeEnum.CONTROL);
            // On success the request's data becomes AES ciphertext of the JSON; WriteMapNullValue
            // keeps null-valued dps keys in that JSON.
            hRequest = encryptRequestWithLocalKey(hRequest, JSONObject.toJSONString(mControlBean, SerializerFeature.WriteMapNullValue), localKey);
            // Here the signature covers the ciphertext rather than the JSON, and it must run
            // before framing replaces the data.
            byte[] byteaad = generateIntranetSignature(gwName,hRequest.getData(),mSandO,localKey);
            hRequest.setData(PayloadEncoder.buildFrame(gwName.getBytes(),byteaad,PayloadEncoder.toBytes(mSandO.getS()),PayloadEncoder.toBytes(mSandO.getO()),hRequest.getData()));

        }

        return hRequest;
    }

    /**
     * deal hgw data transform received frame to HDPResponse
     * @param hgwResponseEventModel received frame
     * @param deviceBean
     * @param gwId
     */
    public static void dealHgwData(HgwResponseEventModel hgwResponseEventModel, DeviceBean deviceBean, String gwId) {
        byte[] dataBinary = hgwResponseEventModel.getResponse().getDataBinary();
        if (null == dataBinary) {
            L.e(TAG, "dealHgw data is null");
            return;
        }

        // S and O come from header offsets 7 and 11; when the tracker reports true for this
        // gateway's pair, the frame is dropped.
        ResponseSRBean3_2 responseSRBean3_2 = IntranetUtils3_2.getVersionAndSR(dataBinary);
        boolean isUpdatedData = DataSequenceTracker.getInstance().isDataUpdated(gwId, responseSRBean3_2.getS(), responseSRBean3_2.getO());
        if (isUpdatedData) {
            L.d(TAG, "Data is Updated");
            return;
        }

        // Strips the 15-byte header so that only the AES ciphertext remains; frames under 15 bytes
        // give a negative length and throw.
        byte[] jsonBytes = new byte[dataBinary.length - 15];
        System.arraycopy(dataBinary, 15, jsonBytes, 0, jsonBytes.length);

        // The key comes from the device bean, not the gateway; a null result covers an empty key
        // as well as any decrypt or parse exception.
        HDpResponse hdpResponse = decryptControlBeanWithLocalKey3_2(jsonBytes, deviceBean.getLocalKey());
        if (hdpResponse != null) {
            DeviceDataSender.dispatchDps(gwId, hdpResponse.getDevId(), hdpResponse.getDps(), false);
        } else {
            L.d(TAG, "Aes 解析失败");
        }
    }

    //使用localkey 加密HRequest中的data字段,返回加密后的HRequest
    private static HRequest2 encryptRequestWithLocalKey(HRequest2 request, String dataString, String localKey) {
        // TextUtils.isEmpty also treats null as empty, so a missing key skips encryption and
        // returns the request unchanged.
        if (!TextUtils.isEmpty(localKey)) {
            AESUtil mAESUtil = new AESUtil();
            mAESUtil.setALGO("AES");
            // The raw bytes of the key string, in the platform default charset, become the AES
            // key.
            mAESUtil.setKeyValue(localKey.getBytes());
            try {
                request.setData(mAESUtil.encryptWithBytes(dataString));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return request;

    }
    private static byte[] generateIntranetSignature(String gwName, byte[] codeBinArray, SandO sandO, String intranetLocalKey){
        return new byte[4];
    }

    //生成HRequest，用于control操作
    private static HRequest2 buildRequest3_2(String devId, FrameTypeEnum frameType) {
        HRequest2 request = new HRequest2();

        // As in the 1.1 builder, the device id fills the gateway id field, and uid is set only
        // when a user is logged in.
        request.setGwId(devId);
        User user = TuyaUser.getUserInstance().getUser();
        if (user != null) {
            request.setUid(user.getUid());
        }

        request.setType(frameType.type);
        return request;
    }

    //通过前15byte数据拿到version和sr
    public static ResponseSRBean3_2 getVersionAndSR(byte[] dataBinary) {
        ResponseSRBean3_2 responseSRBean3_2 = new ResponseSRBean3_2();
        responseSRBean3_2.setS(PayloadEncoder.bytesToInt(dataBinary, 7));
        responseSRBean3_2.setO(PayloadEncoder.bytesToInt(dataBinary, 11));

        byte[] version = new byte[3];
        System.arraycopy(dataBinary, 0, version, 0, version.length);
        try {
            responseSRBean3_2.setVersion(new String(version, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return responseSRBean3_2;
    }

    //使用localkey 解密数据并解析为HDpResponse
    public static HDpResponse decryptControlBeanWithLocalKey3_2(byte[] jsonBytes, String localKey) {
        HDpResponse hDpResponse = null;
        if (!TextUtils.isEmpty(localKey)) {
            AESUtil mAESUtil = new AESUtil();
            mAESUtil.setALGO("AES");
            mAESUtil.setKeyValue(localKey.getBytes());
            try {
                // The decrypted output is parsed straight into HDpResponse, and an exception from
                // either step leaves the result null.
                hDpResponse = JSONObject.parseObject(mAESUtil.decrypt(jsonBytes), HDpResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return hDpResponse;
    }

    /**
     * deal with the logic of hgw remote , online and status logic 3.1
     *
     * @param devId     devId
     * @param hmacKey   key of hmac
     * @param hgwBean   getWrapperBean
     * @param statusStr status data
     */
    private static void dealWithHgwResponseStatus_3_1(String devId, String hmacKey, GwWrapperBean hgwBean, String statusStr) {
        // statusStr must hold at least 16 characters or substring throws; the first 16 are the
        // sign and the rest is the encrypted status.
        String sign = statusStr.substring(0, 16);
        String promotStatus = statusStr.substring(16);
        String localKey = hgwBean.getGwBean().getLocalKey();
        // Decryption with the gateway's local key comes before the sign check, so a failed decrypt
        // ends processing with no comparison made.
        HDpResponse hdpResponse = FrameCrypto.decryptStatus(promotStatus, localKey);
        if (hdpResponse == null) {
            L.d(TAG, "hdpResponse == null");
            return;
        }
        L.d(TAG, "S: " + hdpResponse.getS());
        // The expected sign is derived from hmacKey, the still-encrypted status text and the local
        // key, and only an exact string match leads to dispatch.
        String hmacKeyCal = FrameCrypto.calculateSign(hmacKey, promotStatus, localKey);

        if (sign.equals(hmacKeyCal)) {
            // The caller's devId, not the id inside the response, is passed as the first argument.
            DeviceDataSender.dispatchDps(devId, hdpResponse.getDevId(), hdpResponse.getDps(), false);
        } else {
            L.d(TAG, "The sign is invaild");
        }
    }
}
