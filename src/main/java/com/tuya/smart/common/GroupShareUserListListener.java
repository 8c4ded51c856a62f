/*
 * Delivers the outcome of DeviceShareModel.queryGroupShareUserList to an
 * IQueryGroupShareUserListCallback. Failure gives onError with the response's code and message,
 * and success gives the ArrayList of DevShareUserBean.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IQueryGroupShareUserListCallback;
import com.tuya.smart.sdk.bean.DevShareUserBean;

import java.util.ArrayList;

class GroupShareUserListListener implements Business.ResultListener<ArrayList<DevShareUserBean>> {

    final DeviceShareModel owner;
    /**
     * When null, the group user list and any error are both discarded.
     */
    final IQueryGroupShareUserListCallback callback;

    GroupShareUserListListener(DeviceShareModel deviceShareModel, IQueryGroupShareUserListCallback callback) {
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
     * Any list carried by a failure response is not passed on; only the code and message are
     * reported.
     */
    public void notifyError(final BusinessResponse bizResponse, final ArrayList<DevShareUserBean> bizResult, final String apiName) {
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    /**
     * The list object is handed over as received, with no copy and no null check, so empty and
     * null lists both reach the caller.
     */
    public void notifySuccess(final BusinessResponse bizResponse, final ArrayList<DevShareUserBean> bizResult, final String apiName) {
        if (callback != null) {
            this.callback.onSuccess(bizResult);
        }

    }
}
