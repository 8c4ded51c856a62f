/*
 * Delivers the outcome of DeviceShareModel.getUserShareInfo to an IGetUserShareInfoCallback.
 * Failure goes to onError with the response's code and message, and success goes to onSuccess with
 * the UserShareInfoBean.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IGetUserShareInfoCallback;
import com.tuya.smart.sdk.bean.UserShareInfoBean;

class UserShareInfoListener implements Business.ResultListener<UserShareInfoBean> {

    final DeviceShareModel owner;
    /**
     * When null, the fetched bean and any error are both dropped.
     */
    final IGetUserShareInfoCallback callback;

    UserShareInfoListener(DeviceShareModel deviceShareModel, IGetUserShareInfoCallback callback) {
        owner = deviceShareModel;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, UserShareInfoBean bizResult, String apiName) {
        notifyError(bizResponse, bizResult, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, UserShareInfoBean bizResult, String apiName) {
        notifySuccess(bizResponse, bizResult, apiName);
    }

    /**
     * A bean accompanying a failure is not passed on.
     */
    public void notifyError(final BusinessResponse bizResponse, final UserShareInfoBean bizResult, final String apiName) {
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    /**
     * The bean is forwarded without null or content checks.
     */
    public void notifySuccess(final BusinessResponse bizResponse, final UserShareInfoBean bizResult, final String apiName) {
        if (callback != null) {
            this.callback.onSuccess(bizResult);
        }

    }
}
