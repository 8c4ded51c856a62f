/*
 * Turns the Boolean outcome of DeviceShareModel.addDevShare into IResultCallback calls: failure
 * goes to onError with the response's code and message, success to a bare onSuccess.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

class DevShareAddListener implements Business.ResultListener<Boolean> {

    final DeviceShareModel owner;
    /**
     * May be null, in which case every outcome is dropped silently.
     */
    final IResultCallback callback;

    DevShareAddListener(DeviceShareModel deviceShareModel, IResultCallback callback) {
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
     * The Boolean is not inspected, so a success response reports onSuccess even when its value is
     * false or null; the mesh listeners treat that case differently.
     */
    public void notifySuccess(final BusinessResponse bizResponse, final Boolean bizResult, final String apiName) {
        if (callback != null) {
            this.callback.onSuccess();
        }

    }
}
