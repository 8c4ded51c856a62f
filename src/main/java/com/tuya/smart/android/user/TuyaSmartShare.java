/*
 * Wraps HomeBusiness share requests so that each one reports back through a caller-supplied
 * callback instead of a Business.ResultListener. Every method forwards its arguments to one
 * HomeBusiness call. Failures pass the response's error code and message to onError. Successes
 * pass the returned id or list to onSuccess, and for Boolean results only TRUE counts as success,
 * while FALSE or null goes to onError with the same response's code and message. A null callback
 * is accepted and the result is dropped.
 */
package com.tuya.smart.android.user;

import android.content.Context;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IAddShareCallback;
import com.tuya.smart.android.user.api.IModifyShareCallback;
import com.tuya.smart.android.user.api.IQueryGroupReceiveCallback;
import com.tuya.smart.android.user.api.IQueryShareCallback;
import com.tuya.smart.android.user.api.IRemoveShareCallback;
import com.tuya.smart.android.user.bean.GroupReceivedMemberBean;
import com.tuya.smart.android.user.bean.PersonBean;
import com.tuya.smart.android.user.business.HomeBusiness;

import java.util.ArrayList;

public class TuyaSmartShare extends BaseModel {
    /**
     * Cancels all requests sent through this instance's single HomeBusiness.
     */
    @Override
    public void onDestroy() {
        mHomeBusiness.cancelAll();
    }

    /**
     * One HomeBusiness carries every request made by this instance, which is what lets onDestroy
     * cancel them all in one call.
     */
    private HomeBusiness mHomeBusiness = new HomeBusiness();

    public TuyaSmartShare(Context ctx) {
        super(ctx);
    }

    /**
     * send invitation card
     *
     * @param countryCode country code
     * @param account     account
     * @param name        invitation card name
     */
    public void addShare(String countryCode, String account, String name, String newShareName, final IAddShareCallback callback) {
        // Both name and newShareName are forwarded as given, with no checks here, and the Long
        // result reaches onSuccess unchanged.
        mHomeBusiness.addShare(countryCode, account, name, newShareName, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long aLong, String apiName) {
                // Only the error code and message reach the caller; the listener's Long and
                // apiName are dropped.
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long aLong, String apiName) {
                if (callback != null) callback.onSuccess(aLong);
            }
        });

    }

    /**
     * query invitation card
     */
    public void queryShare(final IQueryShareCallback callback) {
        // The person list is handed to onSuccess exactly as received, with no null or empty check.
        mHomeBusiness.queryShare(new Business.ResultListener<ArrayList<PersonBean>>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<PersonBean> o, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<PersonBean> list, String apiName) {
                if (callback != null) callback.onSuccess(list);
            }
        });
    }

    /**
     * remove invitation card
     */
    public void removeShare(Long relationId, final IRemoveShareCallback callback) {
        mHomeBusiness.removeShare(relationId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                // The else binds to the inner if, so a null callback skips both branches; with a
                // callback, a TRUE result calls onSuccess and a FALSE or null result is turned
                // into an error using bizResponse's code and message.
                if (callback != null)
                    if (Boolean.TRUE.equals(aBoolean))
                        callback.onSuccess();
                    else
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        });
    }


    /**
     * modify someone group
     */
    public void modifyGroupMemberName(Long groupId, final String newName, final IModifyShareCallback callback) {
        // groupId is sent as its decimal text, e.g. 42L becomes "42"; a null Long becomes the text
        // "null" through String.valueOf.
        mHomeBusiness.modifyFriend(String.valueOf(groupId), newName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                // Same Boolean handling as removeShare: the listener's success path can still end
                // in onError when the result is not TRUE.
                if (callback != null)
                    if (Boolean.TRUE.equals(aBoolean))
                        callback.onSuccess();
                    else
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        });
    }

    /**
     * modify invitation card
     */
    public void modifyShareName(Long relationId, String newName, final IModifyShareCallback callback) {
        // relationId is converted to text the same way, e.g. 1001L becomes "1001", before the
        // nickname update is sent.
        mHomeBusiness.updateNickname(String.valueOf(relationId), newName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                if (callback != null)
                    if (Boolean.TRUE.equals(aBoolean))
                        callback.onSuccess();
                    else
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        });
    }

    /**
     * query group invitation card
     */
    public void queryGroupReceiveMember(final IQueryGroupReceiveCallback callback) {
        // As in queryShare, the received member list is forwarded without checks.
        mHomeBusiness.queryGroupReceiveMember(new Business.ResultListener<ArrayList<GroupReceivedMemberBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<GroupReceivedMemberBean> o, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<GroupReceivedMemberBean> list, String apiName) {
                if (callback != null) callback.onSuccess(list);
            }
        });
    }

    /**
     * add member by uid
     */
    public void addUidMember(String countryCode, String uid, String name, final IAddShareCallback callback) {
        // Unlike addShare, only one name is sent, and the Long result goes straight to onSuccess.
        mHomeBusiness.addUidMember(countryCode, uid, name, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long aLong, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long aLong, String apiName) {
                if (callback != null) callback.onSuccess(aLong);
            }
        });
    }

}
