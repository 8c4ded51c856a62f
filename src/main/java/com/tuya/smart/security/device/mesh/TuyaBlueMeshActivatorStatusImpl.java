/*
 * Drives activation of a mesh gateway found by a pairing token and reports progress to an
 * IBlueMeshActivatorListener. start hands the token search to CheckDevActiveStatusByToken, which
 * calls back here: a find reports "device_find" with a gateway id, an error list reports a
 * failure, and an online gateway triggers a cloud fetch of its sub-device bean whose result is
 * passed on. Every callback checks for a null listener first.
 */
package com.tuya.smart.security.device.mesh;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.api.response.ConfigErrorRespBean;
import com.tuya.smart.android.device.api.response.GwDevResp;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.sdk.TuyaCloudStandIn;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshActivatorListener;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshGetSubDevCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.bean.BlueMeshSubDevBean;

import java.util.List;

public class TuyaBlueMeshActivatorStatusImpl extends BasePresenter implements ITuyaBlueMeshActivator, CheckDevActiveStatusByToken.IMultiEZSearchListener {
    private static final String TAG = "TuyaBlueMeshActivatorStatusImpl";

    private final String mToken;
    final IBlueMeshActivatorListener mCallback;
    private final CheckDevActiveStatusByToken mCheckStatus;

    public TuyaBlueMeshActivatorStatusImpl(String token, IBlueMeshActivatorListener callback) {
        this.mToken = token;
        this.mCallback = callback;
        mCheckStatus = new CheckDevActiveStatusByToken(TuyaSdk.getApplication(), mToken, this);
    }

    @Override
    public void onFind(List<GwDevResp> devResps) {
        if (mCallback != null) {
            // Only the first found gateway's id is reported.
            mCallback.onStep("device_find", devResps.get(0).getGwId());
        }
    }

    @Override
    public void onDevOnline(GwDevResp gwDevResp) {
        // The fetch is asynchronous; stop() runs right after the request is issued, so the search
        // is torn down while this result can still arrive.
        TuyaCloudStandIn.getMeshSubDev(gwDevResp.getMeshId(), gwDevResp.getGwId(), new IBlueMeshGetSubDevCallback() {
            @Override
            public void onSuccess(BlueMeshSubDevBean blueMeshSubDevBean) {
                if (mCallback != null) {
                    mCallback.onSuccess(blueMeshSubDevBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (mCallback != null) {
                    mCallback.onFailure(code, error);
                }
            }
        });
        stop();
    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> list) {
        if (mCallback != null) {
            // The error list is sent as its JSON text in the message argument.
            mCallback.onFailure("find_error", JSONObject.toJSONString(list));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d(TAG, "onDestroy");
        mCheckStatus.onDestroy();
    }

    @Override
    public void start() {
        L.d(TAG, "start");
        mCheckStatus.startSearch();
    }

    @Override
    public void stop() {
        L.d(TAG, "stop");
        // Stopping is the same as destroying: the presenter and the token checker are both torn
        // down.
        onDestroy();
    }
}
