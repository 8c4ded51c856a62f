/*
 * Relays the AddShareInfoBean outcome of DeviceShareModel.addUserShareByIntervalTime to an
 * IAddShareWithInfoCallback. Failure becomes onError with the response's code and message, and
 * success delivers the bean.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IAddShareWithInfoCallback;
import com.tuya.smart.sdk.bean.AddShareInfoBean;

class UserShareIntervalListener implements Business.ResultListener<AddShareInfoBean> {

    final DeviceShareModel owner;
    /**
     * Null is permitted; the outcome is then silently lost.
     */
    final IAddShareWithInfoCallback callback;

    UserShareIntervalListener(DeviceShareModel deviceShareModel, IAddShareWithInfoCallback callback) {
        owner = deviceShareModel;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, AddShareInfoBean bizResult, String apiName) {
        notifyError(bizResponse, bizResult, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, AddShareInfoBean bizResult, String apiName) {
        notifySuccess(bizResponse, bizResult, apiName);
    }

    /**
     * Any bean carried by a failure is ignored.
     */
    public void notifyError(final BusinessResponse bizResponse, final AddShareInfoBean bizResult, final String apiName) {
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    /**
     * No check is made on the bean, so a null value reaches the caller as a success.
     */
    public void notifySuccess(final BusinessResponse bizResponse, final AddShareInfoBean bizResult, final String apiName) {
        if (callback != null) {
            this.callback.onSuccess(bizResult);
        }

    }
}
