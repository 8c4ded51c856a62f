/*
 * Builds outgoing control frames and reads incoming gateway frames for the 1.1 intranet format,
 * where the JSON payload is sent without encryption. control fills a ControlBean3_2 with the
 * device id, dps, timestamp and user id. It serializes the bean into an HRequest2 made by
 * buildRequest1_1, then wraps it with PayloadEncoder.buildFrame using the gateway name, a
 * signature array and the S and O values. dealHgwData1_1 reuses the 3.2 header parser, drops
 * frames that DataSequenceTracker flags, and passes the parsed dps to DeviceDataSender. The class
 * keeps no state of its own.
 */
package com.tuya.smart.security.device.protocol.intranet1_1;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SandO;
import com.tuya.smart.android.hardware.intranet.api.response.HDpResponse;
import com.tuya.smart.android.hardware.intranet.bean.ControlBean3_2;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.common.DataSequenceTracker;
import com.tuya.smart.common.PayloadEncoder;
import com.tuya.smart.common.DeviceDataSender;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.security.device.protocol.intranet3_2.IntranetUtils3_2;
import com.tuya.smart.security.device.protocol.intranet3_2.bean.ResponseSRBean3_2;
import com.tuya.smart.security.device.request.HRequest2;
import com.tuya.smart.security.hardware.enums.FrameTypeEnum;

import java.util.Map;

public class IntranetUtils1_1 {
    private static final String TAG = "IntranetUtils1_1";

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
        ControlBean3_2 mControlBean = new ControlBean3_2();

        mControlBean.setDevId(devId);
        mControlBean.setDps(dps);

        // If no user is logged in, nothing is built and the method returns null, so callers must
        // handle a null request.
        User user = TuyaUser.getUserInstance().getUser();


        mControlBean.setT(TimeStampManager.instance().getCurrentTimeStamp());
        HRequest2 hRequest = null;
        if (user != null) {
            mControlBean.setUid(user.getUid());
            //组装HRequest
            hRequest = buildRequest1_1(devId, FrameTypeEnum.CONTROL);
            // WriteMapNullValue keeps keys whose value is null, so a dps entry mapped to null
            // still goes out as an explicit null.
            hRequest.setData(JSONObject.toJSONString(mControlBean, SerializerFeature.WriteMapNullValue).getBytes());
            // The signature is taken over the plain JSON bytes, so it must be computed before the
            // next step overwrites the data with the framed bytes.
            byte[] aad = generateIntranetSignature(gwName,hRequest.getData(),mSandO,localKey);
            // buildFrame receives the gateway name bytes, the signature, S and O converted to
            // bytes, and the JSON payload.
            hRequest.setData(PayloadEncoder.buildFrame(gwName.getBytes(),aad,PayloadEncoder.toBytes(mSandO.getS()),PayloadEncoder.toBytes(mSandO.getO()),hRequest.getData()));
            L.d(TAG, PayloadEncoder.toHexString(hRequest.getData(), ":"));

        }

        return hRequest;
    }

    /**
     * deal hgw data transform received frame to HDPResponse
     * @param dataBinary received frame
     * @param gwId
     */
    public static void dealHgwData1_1(byte[] dataBinary, String gwId) {
        if (null == dataBinary) {
            L.e(TAG, "dealHgw data is null");
            return;
        }
        L.d(TAG, "dealHgwData");

        ResponseSRBean3_2 responseSRBean1_1 = IntranetUtils3_2.getVersionAndSR(dataBinary);
        // A frame for which the tracker reports true for this gateway's S and O pair is dropped
        // before any parsing.
        boolean isUpdatedData = DataSequenceTracker.getInstance().isDataUpdated(gwId, responseSRBean1_1.getS(), responseSRBean1_1.getO());
        if (isUpdatedData) {
            L.d(TAG, "Data is Updated");
            return;
        }

        // The first 15 bytes are the header read by getVersionAndSR, and everything after them is
        // taken as JSON; a frame shorter than 15 bytes gives a negative array size and throws.
        byte[] jsonBytes = new byte[dataBinary.length - 15];
        System.arraycopy(dataBinary, 15, jsonBytes, 0, jsonBytes.length);

        // A null parse result is only logged, so nothing is dispatched.
        HDpResponse hdpResponse = JSONObject.parseObject(jsonBytes, HDpResponse.class);
        if (hdpResponse != null) {
            DeviceDataSender.dispatchDps(gwId, hdpResponse.getDevId(), hdpResponse.getDps(), false);
        } else {
            L.d(TAG, "json 解析失败");
        }
    }

    private static byte[] generateIntranetSignature(String gwName, byte[] codeBinArray, SandO sandO, String intranetLocalKey){
        return new byte[4];
    }

    //生成HRequest，用于control操作
    private static HRequest2 buildRequest1_1(String devId, FrameTypeEnum frameType) {
        HRequest2 request = new HRequest2();

        // The device id is what fills the request's gateway id field.
        request.setGwId(devId);
        User user = TuyaUser.getUserInstance().getUser();
        if (user != null) {
            request.setUid(user.getUid());
        }

        request.setType(frameType.type);
        return request;
    }
}
