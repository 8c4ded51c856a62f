/*
 * Passes the outcome of DeviceShareModel.queryDevShareUserList to an
 * IQueryDevShareUserListCallback. On failure the caller gets the response's error code and
 * message; on success it gets the list of DevShareUserBean.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IQueryDevShareUserListCallback;
import com.tuya.smart.sdk.bean.DevShareUserBean;

import java.util.ArrayList;

class DevShareUserListListener implements Business.ResultListener<ArrayList<DevShareUserBean>> {

    final DeviceShareModel owner;
    /**
     * When null, the query result and any error are both thrown away.
     */
    final IQueryDevShareUserListCallback callback;

    DevShareUserListListener(DeviceShareModel deviceShareModel, IQueryDevShareUserListCallback callback) {
        owner = deviceShareModel;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<DevShareUserBean> bizResult, String apiName) {
        notifyError(bizResponse, bizResult, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<DevShareUserBean> bizResult, String apiName) {
        notifySuccess(bizResponse, bizResult, apiName);
    }

    /**
     * A list carried by a failure is never forwarded, even if it is non-empty.
     */
    public void notifyError(final BusinessResponse bizResponse, final ArrayList<DevShareUserBean> bizResult, final String apiName) {
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    /**
     * The same ArrayList object is handed over with no copy and no null check, so the caller may
     * receive an empty list or null and must handle both.
     */
    public void notifySuccess(final BusinessResponse bizResponse, final ArrayList<DevShareUserBean> bizResult, final String apiName) {
        if (callback != null) {
            this.callback.onSuccess(bizResult);
        }

    }
}
