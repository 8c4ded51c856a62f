/*
 * Delivers the outcome of DeviceShareModel.queryUserShareList to an IQueryUserShareListCallback. A
 * failure gives onError with the response's code and message, and a success gives the ArrayList of
 * PersonBean.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.PersonBean;
import com.tuya.smart.sdk.api.IQueryUserShareListCallback;

import java.util.ArrayList;

class UserShareListListener implements Business.ResultListener<ArrayList<PersonBean>> {

    final DeviceShareModel owner;
    /**
     * If null, the list and any error are discarded.
     */
    final IQueryUserShareListCallback callback;

    UserShareListListener(DeviceShareModel deviceShareModel, IQueryUserShareListCallback callback) {
        owner = deviceShareModel;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<PersonBean> bizResult, String apiName) {
        notifyError(bizResponse, bizResult, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<PersonBean> bizResult, String apiName) {
        notifySuccess(bizResponse, bizResult, apiName);
    }

    /**
     * A list that comes with a failure is never forwarded.
     */
    public void notifyError(final BusinessResponse bizResponse, final ArrayList<PersonBean> bizResult, final String apiName) {
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    /**
     * The list object is handed over as received, with no copy and no null check, so an empty or
     * null list reaches the caller unchanged.
     */
    public void notifySuccess(final BusinessResponse bizResponse, final ArrayList<PersonBean> bizResult, final String apiName) {
        if (callback != null) {
            this.callback.onSuccess(bizResult);
        }

    }
}
