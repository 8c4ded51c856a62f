/*
 * Passes the outcome of DeviceShareModel.queryShareDevFromInfo to an IGetShareFromInfoCallback:
 * onError with the response's code and message on failure, and the SharerInfoBean on success.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.share.IGetShareFromInfoCallback;
import com.tuya.smart.sdk.bean.SharerInfoBean;

class ShareFromInfoListener implements Business.ResultListener<SharerInfoBean> {

    final DeviceShareModel owner;
    /**
     * Null is allowed; the looked-up bean and any error are then dropped.
     */
    final IGetShareFromInfoCallback callback;

    ShareFromInfoListener(DeviceShareModel deviceShareModel, IGetShareFromInfoCallback callback) {
        owner = deviceShareModel;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, SharerInfoBean bizResult, String apiName) {
        notifyError(bizResponse, bizResult, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, SharerInfoBean bizResult, String apiName) {
        notifySuccess(bizResponse, bizResult, apiName);
    }

    /**
     * Any bean carried by a failure is discarded.
     */
    public void notifyError(final BusinessResponse bizResponse, final SharerInfoBean bizResult, final String apiName) {
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    /**
     * No check is made on the bean, so an empty or null result is forwarded as a success.
     */
    public void notifySuccess(final BusinessResponse bizResponse, final SharerInfoBean bizResult, final String apiName) {
        if (callback != null) {
            this.callback.onSuccess(bizResult);
        }

    }
}
