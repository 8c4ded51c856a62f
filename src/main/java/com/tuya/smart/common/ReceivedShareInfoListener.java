/*
 * Passes the outcome of DeviceShareModel.getReceivedShareInfo to an IGetReceivedShareInfoCallback.
 * Failure is reported through onError with the response's code and message, and success with the
 * UserReceivedShareInfoBean.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IGetReceivedShareInfoCallback;
import com.tuya.smart.sdk.bean.UserReceivedShareInfoBean;

class ReceivedShareInfoListener implements Business.ResultListener<UserReceivedShareInfoBean> {

    final DeviceShareModel owner;
    /**
     * If null, the fetched bean and any error are both dropped.
     */
    final IGetReceivedShareInfoCallback callback;

    ReceivedShareInfoListener(DeviceShareModel deviceShareModel, IGetReceivedShareInfoCallback callback) {
        owner = deviceShareModel;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, UserReceivedShareInfoBean bizResult, String apiName) {
        notifyError(bizResponse, bizResult, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, UserReceivedShareInfoBean bizResult, String apiName) {
        notifySuccess(bizResponse, bizResult, apiName);
    }

    /**
     * Any bean accompanying a failure is discarded; only the code and message go out.
     */
    public void notifyError(final BusinessResponse bizResponse, final UserReceivedShareInfoBean bizResult, final String apiName) {
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    /**
     * The bean reaches the caller exactly as received, with no null or field checks, so callers
     * must handle a null bean.
     */
    public void notifySuccess(final BusinessResponse bizResponse, final UserReceivedShareInfoBean bizResult, final String apiName) {
        if (callback != null) {
            this.callback.onSuccess(bizResult);
        }

    }
}
