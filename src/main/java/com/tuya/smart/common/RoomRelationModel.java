/*
 * Wraps room and relation network calls behind callback-style methods: each public method sends
 * one request through either the room API or the blue-mesh relation business object and adapts its
 * Business.ResultListener reply to an IResultCallback or IGetGroupAndDevListCallback. Both API
 * objects are created with the model and live as long as it does, and onDestroy hands teardown to
 * each. Every listener routes failure through businessResponse's code and message, and success
 * into a plain onSuccess or, for the relation query, a parsed group and device list.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IGetGroupAndDevListCallback;
import com.tuya.smart.security.device.bean.RelationBean;
import com.tuya.smart.security.device.enums.BizParentTypeEnum;

import java.util.Map;

public class RoomRelationModel extends BaseModel {

    /**
     * Handles room create and delete requests; one instance per model, shared by every room call.
     */
    private final RoomApi roomApi = new RoomApi();
    /**
     * Handles relation queries and the adding and removing of group and device links to a room.
     */
    private final BlueMeshRelationBusiness relationApi = new BlueMeshRelationBusiness();

    public RoomRelationModel(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        roomApi.onDestroy();
        relationApi.onDestroy();
    }

    /**
     * Asks the room API to delete the room with this id; the Boolean body of the reply is ignored
     * and only success or failure reaches the caller. A null callback still sends the request, and
     * the outcome is simply dropped.
     */
    public void deleteRoom(long id, IResultCallback callback){
        // The anonymous listener's onFailure and onSuccess each delegate to a helper of the same
        // shape; every other request method in this class repeats this listener pattern.
        roomApi.removeRoom(id, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportError(businessResponse, aBoolean, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportSuccess(businessResponse, aBoolean, errorMessage);
            }

            // Error code and message come from businessResponse, not from the errorMessage
            // argument, so the caller sees the pair the response object reports.
            public void reportError(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    // With a null callback a failure goes nowhere; nothing is logged here.
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            public void reportSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Sends name and id to addRoom; the reply is adapted exactly as in deleteRoom, with the
     * Boolean body unused.
     */
    public void createRoom(String name, long id, IResultCallback callback){
        roomApi.addRoom(name, id, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportError(businessResponse, aBoolean, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportSuccess(businessResponse, aBoolean, errorMessage);
            }

            public void reportError(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            public void reportSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Looks up the relations of entity id with the given type and, on success, turns the raw map
     * into group and sub-device lists for the callback.
     */
    public void getGroupAndDeviceList(long id, int type, IGetGroupAndDevListCallback callback){
        relationApi.queryRelations(id, type, new Business.ResultListener<Map<String, Object>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, Object> stringObjectMap, String errorMessage) {
                reportError(businessResponse, stringObjectMap, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, Object> stringObjectMap, String errorMessage) {
                reportSuccess(businessResponse, stringObjectMap, errorMessage);
            }

            public void reportError(BusinessResponse businessResponse, Map<String, Object> stringObjectMap, String errorMessage){
                if (callback != null){
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            // Parsing happens only when a callback exists, so a null callback skips the work;
            // parseRelation builds one RelationBean whose two getters feed onSuccess's group and
            // sub-device arguments in that order.
            public void reportSuccess(BusinessResponse businessResponse, Map<String, Object> stringObjectMap, String errorMessage){
                if (callback != null){
                    RelationBean relationBean = BlueMeshRelationBusiness.parseRelation(stringObjectMap);
                    callback.onSuccess(relationBean.getBlueMeshGroupBean(), relationBean.getBlueMeshSubDevBean());
                }
            }
        });
    }

    /**
     * Links a group to a room: the child (group id with the GROUP type code) is passed first and
     * the parent (room id with the ROOM type code) second, the reverse of this method's own
     * parameter order. For example addGroupToRoom(7, 42, cb) sends addRelation(42, GROUP, 7, ROOM,
     * ...).
     */
    public void addGroupToRoom(long roomId, long groupId, IResultCallback callback){
        relationApi.addRelation(groupId, BizParentTypeEnum.GROUP.getType(), roomId, BizParentTypeEnum.ROOM.getType(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportError(businessResponse, aBoolean, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportSuccess(businessResponse, aBoolean, errorMessage);
            }

            public void reportError(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            public void reportSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Mirror of addGroupToRoom with the same swapped, child-first argument order, calling
     * removeRelation instead.
     */
    public void removeGroupFromRoom(long roomId, long groupId, IResultCallback callback){
        relationApi.removeRelation(groupId, BizParentTypeEnum.GROUP.getType(), roomId, BizParentTypeEnum.ROOM.getType(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportError(businessResponse, aBoolean, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportSuccess(businessResponse, aBoolean, errorMessage);
            }

            public void reportError(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            public void reportSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Device ids are strings, so devices go through addDeviceRelation rather than the long-id
     * addRelation; the child-then-parent order matches the group methods, with the DEVICE type
     * code.
     */
    public void addDeviceToRoom(long roomId, String deviceId, IResultCallback callback){
        relationApi.addDeviceRelation(deviceId, BizParentTypeEnum.DEVICE.getType(), roomId, BizParentTypeEnum.ROOM.getType(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportError(businessResponse, aBoolean, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportSuccess(businessResponse, aBoolean, errorMessage);
            }

            public void reportError(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            public void reportSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Undoes addDeviceToRoom through removeDeviceRelation, keeping the same device-first,
     * room-second order and the same error and success reporting.
     */
    public void removeDeviceFromRoom(long roomId, String deviceId, IResultCallback callback){
        relationApi.removeDeviceRelation(deviceId, BizParentTypeEnum.DEVICE.getType(), roomId, BizParentTypeEnum.ROOM.getType(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportError(businessResponse, aBoolean, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage) {
                reportSuccess(businessResponse, aBoolean, errorMessage);
            }

            public void reportError(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            public void reportSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMessage){
                if (callback != null){
                    callback.onSuccess();
                }
            }
        });
    }
}
