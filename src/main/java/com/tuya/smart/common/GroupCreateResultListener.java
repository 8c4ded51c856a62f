/*
 * Receives the result of a group-creation request and, on success, assembles a GroupRespBean from
 * the values captured at construction plus the new group id. It stores the bean in GroupCache,
 * announces a changed group list, then passes the id to the caller's callback. On failure it
 * passes the error code and message to the callback. A null callback is tolerated on both paths.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.TuyaSmartDevice;
import com.tuya.smart.android.device.bean.GroupDeviceSimpleBean;
import com.tuya.smart.android.device.bean.GroupRespBean;
import com.tuya.smart.android.device.event.DeviceEventSender;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.sdk.api.ICreateGroupCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

class GroupCreateResultListener implements Business.ResultListener<Long> {
    final GroupManager owner;
    final ICreateGroupCallback callback;
    final String productId;
    /**
     * Raw list whose elements are cast to String when the device entries are built; GroupManager
     * passes its dps list here.
     */
    final List devIds;
    final String groupName;

    GroupCreateResultListener(GroupManager reference, ICreateGroupCallback listener,
                              String productId, List devIds, String groupName) {
        this.owner = reference;
        this.callback = listener;
        this.productId = productId;
        this.devIds = devIds;
        this.groupName = groupName;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Long result, String apiName) {
        handleFailure(bizResponse, result, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Long result, String apiName) {
        handleSuccess(bizResponse, result, apiName);
    }

    public void handleFailure(BusinessResponse bizResponse, Long result, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    public void handleSuccess(BusinessResponse bizResponse, Long groupId, String apiName) {
        GroupRespBean groupRespBean = new GroupRespBean();
        // The time comes from TimeStampManager rather than from the response, and the group is
        // marked as not shared.
        groupRespBean.setTime(TimeStampManager.instance().getCurrentTimeStamp());
        groupRespBean.setIsShare(false);
        groupRespBean.setProductId(productId);
        groupRespBean.setId(groupId);
        ArrayList<GroupDeviceSimpleBean> devs = new ArrayList<>();
        for (Object dev : devIds) {
            GroupDeviceSimpleBean bean = new GroupDeviceSimpleBean();
            // Each id fills both devId and gwId of its entry. A non-String element fails the cast
            // with ClassCastException.
            bean.setDevId((String) dev);
            bean.setGwId((String) dev);
            devs.add(bean);
        }
        groupRespBean.setDevices(devs);
        groupRespBean.setName(groupName);

        //set group icon with first module
        DeviceBean dev = TuyaSmartDevice.getInstance().getDev((String) devIds.get(0));
        if (dev != null) {
            groupRespBean.setIconUrl(dev.getIconUrl());
        }

        // update cache
        GroupCache.getInstance().addGroup(groupRespBean);

        DeviceEventSender.groupDeviceListChanged();
        if (callback != null) {
            callback.onSuccess(groupId);
        }
    }
}
