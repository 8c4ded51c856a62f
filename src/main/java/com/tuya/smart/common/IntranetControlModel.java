/*
 * Builds local-network command frames and hands them to an ITransferModel. Each command fills a
 * bean and serializes it to JSON in a frame tagged with the device id and frame type. sendRequest
 * then passes the frame on, rejecting any frame that lacks data. control picks an encoding from
 * the gateway version the device reported. Results and errors go to an IControlCallback, which may
 * be null.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.device.bean.SandO;
import com.tuya.smart.android.hardware.intranet.bean.APConfigBean;
import com.tuya.smart.android.hardware.intranet.bean.ActiveBean;
import com.tuya.smart.android.hardware.intranet.bean.ControlBean;
import com.tuya.smart.android.hardware.intranet.bean.DpQueryBean;
import com.tuya.smart.android.hardware.intranet.bean.HgwBean;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.hardware.model.IControlModel;
import com.tuya.smart.android.hardware.model.ITransferModel;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.security.device.protocol.intranet1_1.IntranetUtils1_1;
import com.tuya.smart.security.device.protocol.intranet3_2.IntranetUtils3_2;
import com.tuya.smart.security.device.request.HRequest2;
import com.tuya.smart.security.hardware.enums.FrameTypeEnum;

import java.util.Map;

public class IntranetControlModel extends BaseModel implements IControlModel {
    private ITransferModel transferModel;

    public IntranetControlModel(ITransferModel transferModel) {
        super(null);
        this.transferModel = transferModel;
    }


    @Override
    public void active(String devId, String httpUrl, String[] mqUrl, IControlCallback result) {
        // The activation frame carries the current user's uid, the user's ecode as token, the HTTP
        // URL and the local time zone. Only the first entry of mqUrl is sent, so the array needs
        // at least one element.
        ActiveBean activeBean = new ActiveBean();
        activeBean.setUid(TuyaSmartUserManager.getInstance().getUser().getUid());
        activeBean.setToken(TuyaSmartUserManager.getInstance().getUser().getEcode());
        activeBean.setHttpUrl(httpUrl);
        activeBean.setMqUrl(mqUrl[0]);
        activeBean.setTimeZone(TyCommonUtil.getTimeZone());
        HRequest2 activeRequest = buildRequest(devId, FrameTypeEnum.ACTIVE, activeBean);

        sendRequest(activeRequest, result);
    }

    @Override
    public void configAp(String devId, String ssid, String passwd, IControlCallback result) {
        // No local key is applied in this method; the SSID and password go into the frame exactly
        // as serialized.
        APConfigBean apConfigBean = new APConfigBean();
        apConfigBean.setSsid(ssid);
        apConfigBean.setPasswd(passwd);
        HRequest2 hRequest = buildRequest(devId, FrameTypeEnum.AP_CONFIG, apConfigBean);

        sendRequest(hRequest, result);
    }

    @Override
    public void control(String devId, String localKey, Map<String, Object> dps, SandO sandO, IControlCallback result) {
        // The device must be in the device cache and have an HgwBean. Otherwise the callback, if
        // any, gets "11005" and nothing is sent.
        DeviceBean dev = TuyaUser.getDeviceInstance().getDev(devId);
        if (dev == null) {
            if (result != null) {
                result.onError("11005", "device is not exist");
            }
            return;
        }
        HgwBean hgwBean = dev.getHgwBean();
        if (hgwBean == null) {
            if (result != null) {
                result.onError("11005", "device is not local online");
            }
            return;
        }
        String version = hgwBean.getVersion();
        // Versions are tested from newest down (3.2, then 3.1, then equality with "1.1"), so a
        // version that passes the 3.2 test never reaches the 3.1 branch.
        if (TuyaUtil.checkHgwVersion(version, 3.2f)) {
            L.d("ControlModel", "version_3_2");
            sendRequest(IntranetUtils3_2.control(devId, localKey, version, dps, sandO), result);
        } else if (TuyaUtil.checkHgwVersion(version, 3.1f)) {
            L.d("ControlModel", "version_3_1");
            controlSigned(devId, localKey, version, dps, result);

        } else if (TuyaUtil.isHgwVersionEquals(version, "1.1")) {
            L.d("ControlModel", "version_1_1");
            sendRequest(IntranetUtils1_1.control(devId, localKey, version, dps, sandO), result);

        } else {
            L.d("ControlModel", "version_1_0");
            // Any version matching none of the tests above gets the plain encrypted frame.
            controlPlain(devId, localKey, dps, result);
        }
    }

    /**
     * Serializes a control bean and encrypts the whole frame with the local key. If encryption
     * yields null or a frame without data, sendRequest reports "11009".
     */
    public void controlPlain(String devId, String localKey, Map<String, Object> dps, IControlCallback result) {
        ControlBean controlBean = new ControlBean();
        controlBean.setUid(TuyaSmartUserManager.getInstance().getUser().getUid());
        controlBean.setDevId(devId);
        controlBean.setDps(dps);
        HRequest2 request = buildRequest(devId, FrameTypeEnum.CONTROL, controlBean);
        HRequest2 hRequest = FrameCrypto.encrypt(request, localKey);
        sendRequest(hRequest, result);
    }

    /**
     * Adds the current timestamp from TimeStampManager, frames the data with the local key and
     * signs it. It then wraps version, signature and framed data into one payload.
     */
    public void controlSigned(String devId, String localKey, String version, Map<String, Object> dps, IControlCallback result) {
        ControlBean controlBean = new ControlBean();
        controlBean.setUid(TuyaSmartUserManager.getInstance().getUser().getUid());
        controlBean.setDevId(devId);
        controlBean.setDps(dps);
        controlBean.setT(TimeStampManager.instance().getCurrentTimeStamp());
        HRequest2 hRequest2 = buildRequest(devId, FrameTypeEnum.CONTROL, controlBean);

        // Signing works on the framed bytes read as a String, so framing must happen first. An
        // empty signature stops the send with "11005".
        hRequest2 = FrameCrypto.frame(hRequest2, localKey);
        String signature = FrameCrypto.sign(version, new String(hRequest2.getData()), localKey);
        if (TextUtils.isEmpty(signature)) {
            if (result != null) {
                result.onError("11005", "SIGNTURE NOT EQUALS");
            }
            return;
        }

        // Version bytes, signature bytes and framed data are passed to PayloadEncoder in that
        // order, and the result replaces the frame's data.
        byte[] data = PayloadEncoder.encode(version.getBytes(), signature.getBytes(), hRequest2.getData());
        hRequest2.setData(data);

        sendRequest(hRequest2, result);

    }

    @Override
    public void queryDp(String devId, IControlCallback result) {
        L.d("ControlModel", "queryDp");
        // The device id is used as both gateway id and device id for the query.
        DpQueryBean dpQueryBean = new DpQueryBean();
        dpQueryBean.setGwId(devId);
        dpQueryBean.setDevId(devId);

        HRequest2 hRequest2 = buildRequest(devId, FrameTypeEnum.DP_QUERY, dpQueryBean);
        sendRequest(hRequest2, result);
    }

    private HRequest2 buildRequest(String devId, FrameTypeEnum frameTypeEnum, Object data) {
        HRequest2 hRequest = new HRequest2();
        hRequest.setGwId(devId);
        hRequest.setType(frameTypeEnum.type);
        // WriteMapNullValue makes null fields appear as JSON null instead of being dropped, so
        // every key reaches the device.
        hRequest.setData(JSONObject.toJSONString(data, SerializerFeature.WriteMapNullValue).getBytes());
        return hRequest;
    }


    private void sendRequest(HRequest2 hRequest2, IControlCallback result) {
        // Catches a null frame or null data from any path, including the protocol helpers and
        // FrameCrypto. "11009" goes to the callback if one was given.
        if (hRequest2 == null || hRequest2.getData() == null) {
            L.e("ControlModel", "数据非法");
            if (result != null) {
                result.onError("11009", "data==null");
            }
            return;
        }
        transferModel.control(hRequest2, result);
    }

    /**
     * Nothing is held here to release; the transfer model is left open.
     */
    @Override
    public void onDestroy() {

    }
}
