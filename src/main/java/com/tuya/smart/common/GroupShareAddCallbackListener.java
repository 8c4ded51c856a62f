/*
 * Converts the Boolean outcome of DeviceShareModel.addShareUserForGroup into IResultCallback
 * calls: failure becomes onError with the response's code and message, success becomes onSuccess.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

class GroupShareAddCallbackListener implements Business.ResultListener<Boolean> {

    final DeviceShareModel owner;
    /**
     * A null callback is skipped in both paths, losing the outcome.
     */
    final IResultCallback callback;

    GroupShareAddCallbackListener(DeviceShareModel deviceShareModel, IResultCallback callback) {
        owner = deviceShareModel;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
        notifyError(bizResponse, bizResult, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
        notifySuccess(bizResponse, bizResult, apiName);
    }

    public void notifyError(final BusinessResponse bizResponse, final Boolean bizResult, final String apiName) {
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    /**
     * The Boolean value is ignored, so any success response, even one carrying false, is reported
     * as success.
     */
    public void notifySuccess(final BusinessResponse bizResponse, final Boolean bizResult, final String apiName) {
        if (callback != null) {
            this.callback.onSuccess();
        }

    }
}
