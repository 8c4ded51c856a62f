/*
 * Wraps one group, fixed by groupId, for cloud group edits, command sending and Bluetooth-mesh
 * relation changes. Each public operation hands the request to GroupBusiness or
 * BlueMeshRelationBusiness. It then turns the async ResultListener outcome into the caller's
 * callback, passing the server's error code and message on failure and skipping the callback when
 * it is null. After a successful dismissal, rename or membership edit, the local device store or
 * GroupCache is updated so later reads match the server. sendCommand chooses between direct LAN
 * control of every member and a cloud publish. onDestroy releases both business objects.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.TuyaSmartDevice;
import com.tuya.smart.android.device.api.request.DpPublish;
import com.tuya.smart.android.device.bean.GroupDeviceSimpleBean;
import com.tuya.smart.android.device.bean.GroupRespBean;
import com.tuya.smart.android.device.bean.SandO;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.device.business.GroupBusiness;
import com.tuya.smart.android.device.event.DeviceEventSender;
import com.tuya.smart.android.device.utils.DevUtil;
import com.tuya.smart.android.hardware.TuyaSmartHardwareManager;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IGetDevicesInGroupCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IGroupDevCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;
import com.tuya.smart.security.device.bean.RelationBean;
import com.tuya.smart.security.device.enums.BizParentTypeEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupModel extends BaseModel {


    final long groupId;
    private GroupBusiness groupBusiness;
    /**
     * Handles the mesh relation calls (query, add, remove), with the group as the parent.
     */
    private final BlueMeshRelationBusiness relationBusiness;

    public GroupModel(long groupId) {
        super(TuyaSmartSdk.getContext());
        this.groupId = groupId;
        groupBusiness = new GroupBusiness();
        relationBusiness = new BlueMeshRelationBusiness();
    }

    public void dismissGroup (final IControlCallback callback) {
        // Failure reads the code and message from bizResponse, not from errorMessage.
        groupBusiness.dismissGroup(groupId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
                if(null!=callback)
                    callback.onError(bizResponse.getErrorCode(),bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean isD, String apiName) {
                // Drops the group from the local device store before the caller hears of success,
                // so lookups made in onSuccess no longer find it.
                TuyaSmartDevice.getInstance().removeGroup(groupId);
                if(null!=callback)
                    callback.onSuccess();
            }
        });
    }

    public void editGroupName(final String name, final IControlCallback callback) {
        groupBusiness.editGroupName(groupId, name, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
                if(null!=callback)
                    callback.onError(bizResponse.getErrorCode(),bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean isD, String apiName) {
                // The cache is patched only if it already holds this group; the callback succeeds
                // either way.
                GroupRespBean bean = GroupCache.getInstance().getGroupResp(groupId);
                if (bean != null) {
                    bean.setName(name);
                }
                if(null!=callback)
                callback.onSuccess();
            }
        });
    }


    public void sendCommandAuto(String command, IControlCallback callback) {
        sendCommand(command, TYDevicePublishModeEnum.TYDevicePublishModeAuto, callback);
    }

    /**
     * A member counts as offline if the device store has no record of it or it is not reachable on
     * the local network. An empty list returns true, but sendCommand rejects empty groups before
     * calling this.
     */
    private boolean allDevicesOnline (List<String> devIds) {
        DeviceBean deviceBean;
        for (String devId : devIds) {
            deviceBean = TuyaSmartDevice.getInstance().getDev(devId);
            if( deviceBean ==null || !deviceBean.getIsLocalOnline())
                return false;
        }
        return true;
    }

    /**
     * 控制群组
     *
     * @param payload        下行数据点（格式为JSON）
     * @param publishModeEnum 动作执行模式
     * @param callback       见 {@link IControlCallback}
     */
    public void sendCommand(final String payload, TYDevicePublishModeEnum publishModeEnum, final IControlCallback callback) {
        // Checks in order: group exists (1001), group has members (1002), and at least one member
        // is known locally (11002). Each failure reports its code and stops.
        GroupBean groupBean = TuyaUser.getDeviceInstance().getGroupBean(groupId);
        if (groupBean == null) {
            if (callback != null) {
                callback.onError("1001", "group isn't exist");
            }
            return;
        }
        final List<String> devIds = groupBean.getDevIds();
        if (null==devIds || devIds.isEmpty()) {
            if (callback != null) {
                callback.onError("1002", "group hasn't a device");
            }
            return;
        }
        String devId = null;
        // The first known member is used only to validate and encode the DP payload, so the other
        // members are assumed to accept the same data points.
        for (String devIdInner : devIds) {
            if (TuyaUser.getDeviceInstance().getDev(devIdInner) != null) {
                devId = devIdInner;
                break;
            }
        }
        if (TextUtils.isEmpty(devId)) {
            if (callback != null) {
                callback.onError("11002", "device isn't exist");
            }
            return;
        }
        // Parsing into a LinkedHashMap keeps the payload's key order for the check and the
        // encoding. Malformed JSON makes fastjson throw, and that is not caught here.
        LinkedHashMap<String, Object> dps = JSONObject.parseObject(payload, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        //check dps
        boolean check = DevUtil.checkSendCommond(devId, devId, dps);
        if (!check) {
            if (callback != null) {
                callback.onError("11001", "DP data error");
            }
            return;
        }
        // The encoded message is what the cloud publish sends; on the LAN path it is only logged.
        final String message = DevUtil.encodeRaw(devId, devId, payload, dps);



        // Local and Auto try LAN first. If any member is offline, Local fails with 11005, while
        // Auto falls through to the cloud publish below.
        if ((publishModeEnum == TYDevicePublishModeEnum.TYDevicePublishModeLocal || publishModeEnum == TYDevicePublishModeEnum.TYDevicePublishModeAuto)) {
            if(allDevicesOnline(devIds)) {
                for (String devIdInner : devIds) {
                    // Each member keeps its own SandO in DeviceInfoCache, created on first use,
                    // and SAdd is called after every LAN control. The same object is therefore
                    // reused and updated across commands to that device.
                    SandO key = DeviceInfoCache.getInstance().getDeviceInfo(devIdInner);
                    if(key == null) {
                        key = new SandO();
                        DeviceInfoCache.getInstance().putDeviceInfo(devIdInner, key);
                    }
                    // The control call gets no callback, so the success reported after the loop
                    // only means every command was dispatched, not that the devices applied it.
                    TuyaSmartHardwareManager.getInstance().controlDevice(devIdInner, dps, key, null);
                    key.SAdd();
                }

                if (callback != null) {
                    callback.onSuccess();
                }
                L.d("GroupModel", "群组 局域网控制:  command: " + message);
                return;
            } else {
                if(publishModeEnum == TYDevicePublishModeEnum.TYDevicePublishModeLocal){
                    if (callback != null) {
                        callback.onError("11005", "group devs is not online");
                    }
                    return;
                }

            }
        }

        // Internet, and Auto when the LAN path was not taken, publish the encoded payload through
        // the cloud. A mode outside these three reaches the end without invoking the callback.
        if (publishModeEnum == TYDevicePublishModeEnum.TYDevicePublishModeInternet
                || publishModeEnum == TYDevicePublishModeEnum.TYDevicePublishModeAuto) {
            DpPublish publish = new DpPublish();
            publish.setDps(message);
            groupBusiness.publishDp(groupId, publish, new Business.ResultListener<Boolean>(){

                @Override
                public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
                    if(null!=callback)
                        callback.onError(bizResponse.getErrorCode(),bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Boolean isD, String apiName) {
                    if(null!=callback)
                        callback.onSuccess();
                }
            });
            return;
        }
    }

    public void editGroupDevices(final List<String> devices, final IControlCallback callback) {
        groupBusiness.editDevices(groupId, devices, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
                if(null!=callback)
                    callback.onError(bizResponse.getErrorCode(),bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean isD, String apiName) {
                // The server call replaces the whole membership with the given list. The cached
                // group is rebuilt to match, using each id for both fields of
                // GroupDeviceSimpleBean. The change event fires only when a cached group existed.
                List<GroupDeviceSimpleBean> list;
                GroupRespBean bean = GroupCache.getInstance().getGroupResp(groupId);
                if (bean != null) {
                    list = new ArrayList<>();
                    for (String id : devices) {
                        list.add(new GroupDeviceSimpleBean(id, id));
                    }
                    bean.setDevices(list);
                    DeviceEventSender.groupDeviceListChanged();
                }
                if(null!=callback)
                    callback.onSuccess();
            }
        });
    }

    /**
     * 查询群组下设备详情
     */
    public void queryDevices(final IGetDevicesInGroupCallback callback) {
        groupBusiness.queryDevicesByGroupId(groupId, new Business.ResultListener<ArrayList<GroupDeviceRespBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<GroupDeviceRespBean> groupDeviceRespBeen, String errorMessage) {
                if(null!=callback)
                    callback.onError(bizResponse.getErrorCode(),bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<GroupDeviceRespBean> groupDeviceRespBeen, String apiName) {
                // Conversion is skipped when there is no callback to receive it. Entries the
                // converter returns as null are left out, so the list can be shorter than the
                // server response.
                if(null!=callback) {

                    List<GroupDeviceBean> beans = new ArrayList<>();
                    for (GroupDeviceRespBean bean : groupDeviceRespBeen) {
                        GroupDeviceBean b = GroupBeanConverter.convert(bean);
                        if (b != null) {
                            beans.add(b);
                        }
                    }
                    callback.onSuccess(beans);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both business objects are released; no further requests should be made through this
        // model.
        groupBusiness.onDestroy();
        relationBusiness.onDestroy();
    }

    public void queryBlueMeshDevices(final IGroupDevCallback callback) {
        relationBusiness.queryRelations(groupId, BizParentTypeEnum.GROUP.getType(), new Business.ResultListener<Map<String, Object>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Map<String, Object> o, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Map<String, Object> o, String apiName) {
                if (callback != null) {
                    // The raw response map is turned into a RelationBean, and only its mesh
                    // sub-device data is passed to the caller.
                    RelationBean bean = BlueMeshRelationBusiness.fromMap(o);
                    callback.onSuccess(bean.getBlueMeshSubDevBean());
                }
            }
        });
    }


    public void addDeviceToGroup(String devId, final IResultCallback callback) {
        // Links the device as a child of this group; the device is the child and the group the
        // parent in relation terms.
        relationBusiness.addRelation(devId, BizParentTypeEnum.DEVICE.getType(),groupId , BizParentTypeEnum.GROUP.getType(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                if (callback!=null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void removeDeviceFromGroup(String deviceId, final IResultCallback callback) {
        // Mirrors addDeviceToGroup with the same child and parent types, removing that link. No
        // local cache is changed on success.
        relationBusiness.removeRelation(deviceId, BizParentTypeEnum.DEVICE.getType(),groupId, BizParentTypeEnum.GROUP.getType(), new Business.ResultListener<Boolean>(){
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                if (callback!=null) {
                    callback.onSuccess();
                }
            }
        });
    }

}
