/*
 * Implements the device-sharing interface as a thin facade. Each public method forwards its
 * arguments to one shared helper and wraps the caller's callback in a new listener, which later
 * turns the Business result into callback calls. Only the addShare overloads touch their arguments
 * first, replacing null lists with empty ones. Context and SafeHandler go only to BaseModel, and
 * onDestroy passes teardown to the helper.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.IAddShareCallback;
import com.tuya.smart.android.user.api.IAddShareWithInfoCallback;
import com.tuya.smart.sdk.api.IGetReceivedShareInfoCallback;
import com.tuya.smart.sdk.api.IGetUserShareInfoCallback;
import com.tuya.smart.sdk.api.IQueryDevShareUserListCallback;
import com.tuya.smart.sdk.api.IQueryGroupShareUserListCallback;
import com.tuya.smart.sdk.api.IQueryReceivedShareUserListCallback;
import com.tuya.smart.sdk.api.IQueryUserShareListCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDeviceShare;
import com.tuya.smart.sdk.api.share.IAddShareForDevsCallback;
import com.tuya.smart.sdk.api.share.IGetShareFromInfoCallback;
import com.tuya.smart.sdk.bean.ShareIdBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceShareModel extends BaseModel implements ITuyaDeviceShare{

    /**
     * Created once per model and used by every request method; it is never reassigned, so
     * onDestroy reaches the same instance the requests went through.
     */
    private final CustomButtonBase shareApi = new CustomButtonBase();

    public DeviceShareModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * Only the helper's teardown is triggered; the model holds no other field of its own.
     */
    public void onDestroy() {
        shareApi.onDestroy();
    }
    /**
     * Uses GroupShareAddCallbackListener, which reports onSuccess for any success response
     * regardless of its Boolean value.
     */
    public void addShareUserForGroup(String account, String countryCode, long gId, IResultCallback callback) {
        shareApi.addShareUserForGroup(account, countryCode, gId, new GroupShareAddCallbackListener(this, callback));
    }

    public void removeUserShare(long shareId, final IResultCallback callback) {
        shareApi.removeUserShare(shareId, new UserShareRemoveListener(this, callback));
    }

    public void removeReceivedUserShare(long shareId, final IResultCallback callback) {
        shareApi.removeReceivedUserShare(shareId, new ReceivedUserShareRemoveListener(this, callback));

    }

    /**
     * Both time values pass through unchanged; nothing here orders them or rejects zero or
     * negative values.
     */
    public void addUserShareByIntervalTime(String account, String countryCode, List<String> meshes, long extraExpireTime, long intervalTime, final IAddShareWithInfoCallback callback) {
        shareApi.addUserShareByIntervalTime(account, countryCode, meshes, extraExpireTime, intervalTime, new UserShareIntervalListener(this, callback));
    }

    /**
     * Unlike addDevShare, this listener turns a false or null Boolean result into onError, so a
     * success response can still reach the caller as an error.
     */
    public void addDeviceShareByIntervalTime(long devId, String targetId, long startTime, long endTime, final IResultCallback callback) {
        shareApi.addDeviceShareByIntervalTime(devId, targetId, startTime, endTime, new DeviceShareIntervalListener(this, callback));
    }

    /**
     * Follows the same rule, reporting false as an error through MeshShareIntervalListener.
     */
    public void addMeshShareByIntervalTime(long meshId, String targetId, long startTime, long endTime, final IResultCallback callback) {
        shareApi.addMeshShareByIntervalTime(meshId, targetId, startTime, endTime, new MeshShareIntervalListener(this, callback));
    }

    public void addMeshShareToUser(String account, String countryCode, List<String> meshes, final IAddShareWithInfoCallback callback) {
        shareApi.addMeshShareToUser(account, countryCode, meshes, new MeshShareToUserListener(this, callback));
    }

    public void addMeshUserShareByIntervalTime(String account, String countryCode, List<String> meshes, long extraExpireTime, long intervalTime, final IAddShareWithInfoCallback callback) {
        shareApi.addMeshUserShareByIntervalTime(account, countryCode, meshes, extraExpireTime, intervalTime, new MeshUserShareIntervalListener(this, callback));
    }

    public void addDevShare(String account, long devId, final IResultCallback callback) {
        shareApi.addDevShare(account, devId, new DevShareAddListener(this, callback));
    }

    public void removeDevShare(String account, long devId, final IResultCallback callback) {
        shareApi.removeDevShare(account, devId, new DevShareRemoveListener(this, callback));
    }

    /**
     * addMeshShare and removeMeshShare map a false result to onError, while addDevShare and
     * removeDevShare report onSuccess for any success response.
     */
    public void addMeshShare(String account, long meshId, final IResultCallback callback) {
        shareApi.addMeshShare(account, meshId, new MeshShareAddListener(this, callback));
    }

    public void removeMeshShare(String account, long meshId, final IResultCallback callback) {
        shareApi.removeMeshShare(account, meshId, new MeshShareRemoveListener(this, callback));
    }

    /**
     * The single String is forwarded as the identifier to remove, without parsing or checking.
     */
    public void removeReceivedDevShare(String homeId, final IResultCallback callback) {
        shareApi.removeReceivedDevShare(homeId, new ReceivedDevShareRemoveListener(this, callback));
    }

    /**
     * The two addShareUserForDevs overloads differ only in callback type. An IResultCallback goes
     * to the plain request and gets a bare onSuccess, while an IAddShareForDevsCallback goes to
     * the WithInfo variant and receives an AddShareInfoBean. A literal null callback matches both
     * and needs a cast to compile.
     */
    public void addShareUserForDevs(String account, String countryCode, List<String> deives, final IResultCallback callback) {
        shareApi.addShareUserForDevs(account, countryCode, deives, new ShareUserForDevsListener(this, callback));
    }


    public void addShareUserForDevs(String account, String countryCode, List<String> deives, final IAddShareForDevsCallback callback) {
        shareApi.addShareUserForDevsWithInfo(account, countryCode, deives, new ShareForDevsInfoListener(this, callback));
    }

    public void queryDevShareUserList(String devId, final IQueryDevShareUserListCallback callback) {
        shareApi.queryDevShareUserList(devId, new DevShareUserListListener(this, callback));
    }

    public void addGroupShare(long groupId, long shareId, final IResultCallback callback) {
        shareApi.addGroupShare(groupId, shareId, new GroupShareAddListener(this, callback));
    }

    public void removeGroupShare(long groupId, long shareId, final IResultCallback callback) {
        shareApi.removeGroupShare(groupId, shareId, new GroupShareRemoveListener(this, callback));
    }

    public void queryGroupShareUserList(long groupId, final IQueryGroupShareUserListCallback callback) {
        shareApi.queryGroupShareUserList(groupId, new GroupShareUserListListener(this, callback));
    }

    /**
     * Null device or home lists become empty lists, so the helper never gets null for either; for
     * example, addShare(a, c, null, null, true, cb) sends two empty lists. A literal null callback
     * is ambiguous between the two list overloads.
     */
    public void addShare(String account, String countryCode, List<String> deives, List<Long> homeIds, boolean autoShareInGroup, final IAddShareCallback callback) {
        if (null == deives) deives = new ArrayList<>();
        if (null == homeIds) homeIds = new ArrayList<>();
        shareApi.addShare(account, countryCode, deives, homeIds, autoShareInGroup, new AddShareIdListener(this, callback));
    }

    public void addShare(String account, String countryCode, List<String> deives, List<Long> homeIds, boolean autoShareInGroup, final IAddShareWithInfoCallback callback) {
        if (null == deives) deives = new ArrayList<>();
        if (null == homeIds) homeIds = new ArrayList<>();
        // A new empty list fills the mesh-id slot of the WithInfo request, because this overload
        // takes no mesh ids.
        shareApi.addShareWithInfo(account, countryCode, deives, homeIds, new ArrayList<String>(), autoShareInGroup, new AddShareInfoListener(this, callback));
    }

    public void addShare(String account, String countryCode, ShareIdBean shareIdBean, boolean autoShareInGroup, final IAddShareWithInfoCallback callback) {
        // shareIdBean must be non-null, since its getters are called directly. Unlike the list
        // overloads, this one passes null for the home ids and forwards the bean's device and mesh
        // lists without replacing nulls.
        shareApi.addShareWithInfo(account, countryCode, shareIdBean.getDevIds(), null, shareIdBean.getMeshIds(), autoShareInGroup, new AddShareBeanInfoListener(this, callback));
    }

    public void getUserShareInfo(long shareId, final IGetUserShareInfoCallback callback) {
        shareApi.getUserShareInfo(shareId, new UserShareInfoListener(this, callback));
    }

    public void getReceivedShareInfo(long shareId, final IGetReceivedShareInfoCallback callback) {
        shareApi.getReceivedShareInfo(shareId, new ReceivedShareInfoListener(this, callback));
    }

    /**
     * Both list queries take only a callback; results arrive as ArrayList of PersonBean through
     * UserShareListListener or ReceivedShareUserListListener.
     */
    public void queryUserShareList(final IQueryUserShareListCallback callback) {
        shareApi.queryUserShareList(new UserShareListListener(this, callback));
    }

    public void queryShareReceivedUserList(final IQueryReceivedShareUserListCallback callback) {
        shareApi.queryShareReceivedUserList(new ReceivedShareUserListListener(this, callback));
    }

    public void queryShareDevFromInfo(String code, final IGetShareFromInfoCallback callback) {
        shareApi.queryShareDevFromInfo(code, new ShareFromInfoListener(this, callback));
    }

    public void renameShareNickname(long deId, String name, final IResultCallback callback) {
        shareApi.renameShareNickname(deId, name, new ShareNicknameListener(this, callback));
    }

    public void renameReceivedShareNickname(long deId, String name, final IResultCallback callback) {
        shareApi.renameReceivedShareNickname(deId, name, new ReceivedShareNicknameListener(this, callback));
    }

    /**
     * The flag is forwarded as given, and ShareFutureListener reports onSuccess for any success
     * response.
     */
    public void setShareFuture(long deId, boolean actived, final IResultCallback callback) {
        shareApi.setShareFuture(deId, actived, new ShareFutureListener(this, callback));
    }

}
