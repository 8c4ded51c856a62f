/*
 * Relays the Long result of the IAddShareCallback overload of DeviceShareModel.addShare: failures
 * go to onError with the response's code and message, successes to onSuccess with the Long.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IAddShareCallback;

class AddShareIdListener implements Business.ResultListener<Long> {

    final DeviceShareModel owner;
    /**
     * When null, both results and errors are discarded silently.
     */
    final IAddShareCallback callback;

    AddShareIdListener(DeviceShareModel deviceShareModel, IAddShareCallback callback) {
        owner = deviceShareModel;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Long bizResult, String apiName) {
        notifyError(bizResponse, bizResult, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Long bizResult, String apiName) {
        notifySuccess(bizResponse, bizResult, apiName);
    }

    /**
     * The Long carried by a failure is never read; the code and message come only from the
     * BusinessResponse.
     */
    public void notifyError(final BusinessResponse bizResponse, final Long bizResult, final String apiName) {
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    /**
     * The Long is forwarded without inspection, so a null value reaches the caller as it is.
     */
    public void notifySuccess(final BusinessResponse bizResponse, final Long bizResult, final String apiName) {
        if (callback != null) {
            this.callback.onSuccess(bizResult);
        }

    }
}
