/*
 * Adapts a product-id group device query to IGetDevsFromGroupByPidCallback. Each response item is
 * converted with GroupBeanConverter, and items that convert to null are dropped. Errors pass their
 * code and message straight through. A null callback means both outcomes are ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IGetDevsFromGroupByPidCallback;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.List;

class GroupDevsResultListener implements Business.ResultListener<ArrayList<GroupDeviceRespBean>> {
    final GroupManager owner;
    final IGetDevsFromGroupByPidCallback callback;

    GroupDevsResultListener(GroupManager reference, IGetDevsFromGroupByPidCallback listener) {
        this.owner = reference;
        this.callback = listener;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<GroupDeviceRespBean> result, String apiName) {
        handleFailure(bizResponse, result, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<GroupDeviceRespBean> result, String apiName) {
        handleSuccess(bizResponse, result, apiName);
    }

    public void handleFailure(BusinessResponse bizResponse, ArrayList<GroupDeviceRespBean> result, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    /**
     * Conversion is skipped entirely when callback is null. Result order is kept, an empty result
     * yields an empty list, and a null result would throw in the loop.
     */
    public void handleSuccess(BusinessResponse bizResponse, ArrayList<GroupDeviceRespBean> result, String apiName) {
        if (callback != null) {
            List<GroupDeviceBean> list = new ArrayList<>();
            for (GroupDeviceRespBean item : result) {
                GroupDeviceBean bean = GroupBeanConverter.convert(item);
                if (bean != null) {
                    list.add(bean);
                }
            }
            callback.onSuccess(list);
        }
    }

}
