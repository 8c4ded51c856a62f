/*
 * Runs an EZ network-configuration session and then polls for the gateway it activates.
 * setConfigBuilder must be called before startActive. startActive uses the builder's token or, if
 * that is empty, asks bindModel for one and posts a 30-second timeout as message 16. A token reply
 * (4) cancels the timeout, starts TuyaConfig's EZ config and begins polling the gateway list every
 * 2 s through message 23. A non-empty list reports its first gateway id, while an empty list or an
 * error other than EXPIRE schedules another poll. The stopped flag ends both message handling and
 * rescheduling.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.api.response.GwDevResp;
import com.tuya.smart.android.device.bean.ActiveTokenBean;
import com.tuya.smart.android.device.link.EZConfigBuilder;
import com.tuya.smart.android.device.link.IConnectListener;
import com.tuya.smart.android.device.model.IECBindModel;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.config.TuyaConfig;
import com.tuya.smart.security.device.link.BaseECSearch;

import java.util.ArrayList;

public class EzConfigSearch extends BaseECSearch {
    /**
     * Built with mHandler, so the replies handled below arrive as messages on it.
     */
    private final IECBindModel bindModel;
    private EZConfigBuilder configBuilder;
    private String ssid;
    private String passwd;
    private IConnectListener connectListener;
    private String token;
    private boolean stopped;

    public EzConfigSearch(Context context, IConnectListener connectListener) {
        super(context);
        this.connectListener = connectListener;
        bindModel = new EcBindNetModel(TuyaSmartNetWork.getAppContext(), mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Once stopped, messages are dropped without reaching the base class, so replies still in
        // flight after stopActive cannot restart polling or report results.
        if (stopped) {
            return false;
        }
        switch (msg.what) {
            // active token received
            case 4:
                cancelActiveTimeout();
                Result res = (Result) msg.obj;
                startConfigWithToken((ActiveTokenBean) res.getObj());
                break;
            case 5:
                if (connectListener != null) {
                    connectListener.onActiveError("1004", "");
                }
                break;
            case 8:
                Result errorResp = (Result) msg.obj;
                String errorCode = errorResp.getErrorCode();
                // An EXPIRE error ends polling; any other error keeps it going.
                if (!TextUtils.equals(errorCode, "EXPIRE")) {
                    scheduleNextLoop();
                }
                break;
            case 9:
                L.d("EZSearchNew", "WHAT_GET_GW_LIST_BY_TOKEN_SUCCESS");
                Result gwListResp = (Result) msg.obj;
                ArrayList<GwDevResp> gateways = (ArrayList<GwDevResp>) gwListResp.getObj();
                // Only the first gateway is reported; an empty list means another poll.
                if (gateways.size() > 0) {
                    if (activeGWListener != null) {
                        activeGWListener.onGatewayFound(gateways.get(0).getGwId());
                    }
                } else {
                    scheduleNextLoop();
                }

                break;
            // no active token within the timeout
            case 16:
                stopActive();
                if (connectListener != null) {
                    connectListener.onActiveError("1001", "网络错误");
                }
                break;
            case 18:
                if (connectListener != null) {
                    connectListener.onActiveError("1007", JSONObject.toJSONString(((Result) msg.obj).getObj()));
                }
                break;
            // next poll of the gateway list
            case 23:
                L.d("EZSearchNew", "getGWListByToken");
                bindModel.getGWListByToken(token);
                break;
        }
        return super.handleMessage(msg);
    }

    private void cancelActiveTimeout() {
        mHandler.removeMessages(16);
    }

    public void startActive() {
        stopped = false;
        // A token already on the builder skips the network request and the timeout.
        String temp = configBuilder.getToken();
        if (!TextUtils.isEmpty(temp)) {
            startConfigWithToken(new ActiveTokenBean(temp));
        } else {
            bindModel.getGwActiveToken();
            // If no token reply arrives within 30 s, message 16 stops the session and reports
            // 1001.
            mHandler.sendEmptyMessageDelayed(16, 30 * 1000);
        }
    }

    /**
     * stopped is set before the pending messages are removed, so a poll reply already under way is
     * ignored when it arrives.
     */
    public void stopActive() {
        stopped = true;
        stopEzConfig();
        //关闭获取网关列表
        mHandler.removeMessages(23);
        //关闭获取token 超时
        mHandler.removeMessages(16);
    }

    private void stopEzConfig() {
        L.d("EZSearchNew", "stopSendEC");
        TuyaConfig.getEZInstance().stopConfig();
    }

    private void startConfigWithToken(ActiveTokenBean resp) {
        this.token = resp.getToken();
        // The EZ token is the region name, token and secret joined with no separator.
        startEzConfig(TuyaSmartNetWork.getRegion().name() + resp.getToken() + resp.getSecret());
        continueSearch();
    }


    private void continueSearch() {
        scheduleNextLoop();
    }

    private void startEzConfig(String token) {
        // Any running EZ session is stopped before one starts with the new token.
        stopEzConfig();
        TuyaConfig.getEZInstance().startConfig(ssid, passwd, token);
    }

    private void scheduleNextLoop() {
        L.d("EZSearchNew", "goNextLoop");
        if (stopped) return;
        mHandler.sendEmptyMessageDelayed(23, 2000);
    }

    @Override
    public void onDestroy() {
        L.d("EZSearchNew", "onDestroy");
        stopEzConfig();
        bindModel.onDestroy();
        stopActive();
        super.onDestroy();
    }

    /**
     * Copies ssid and password at call time, so later changes to the builder's values are not
     * seen.
     */
    public void setConfigBuilder(EZConfigBuilder builder) {
        this.configBuilder = builder;
        passwd = this.configBuilder.getPasswd();
        ssid = this.configBuilder.getSsid();
    }

    public String getToken() {
        return token;
    }
}
