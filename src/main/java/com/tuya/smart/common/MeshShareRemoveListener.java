/*
 * Maps the Boolean outcome of DeviceShareModel.removeMeshShare onto IResultCallback. The value is
 * checked, so a success response carrying false or null still ends as onError.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

class MeshShareRemoveListener implements Business.ResultListener<Boolean> {

    final DeviceShareModel owner;
    /**
     * May be null; no callback means the outcome is dropped in both paths.
     */
    final IResultCallback callback;

    MeshShareRemoveListener(DeviceShareModel deviceShareModel, IResultCallback callback) {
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

    /**
     * Failure responses go straight to onError with their code and message, ignoring the Boolean.
     */
    public void notifyError(final BusinessResponse bizResponse, final Boolean bizResult, final String apiName) {
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    // A false result from the server is reported as an error.
    public void notifySuccess(final BusinessResponse bizResponse, final Boolean bizResult, final String apiName) {
        // Only a non-null true passes; for example, a success response with result null gives
        // onError with that response's code and message.
        if (callback != null && Boolean.TRUE.equals(bizResult)) {
            this.callback.onSuccess();
        } else if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }
}
