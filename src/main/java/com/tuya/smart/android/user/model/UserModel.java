/*
 * Keeps the signed-in User in memory, backed by an IUserStorage that handles loading, storing and
 * removal. getUser loads from storage lazily on first use. isLogin and getSession read the same
 * cached user, so a login means a uid and a session id are both present. updateTimeZone changes
 * the server first and then the saved user.
 */
package com.tuya.smart.android.user.model;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.timer.business.TimerBusiness;
import com.tuya.smart.android.user.api.IUserStorage;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IResultCallback;

public class UserModel extends BaseModel implements IUser {
    /**
     * Cache of the stored user; null means not yet loaded or removed.
     */
    private User user;

    private IUserStorage mUserStorage;


    public UserModel(Context context, IUserStorage mUserStorage) {
        super(context);
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void onDestroy() {

    }


    @Override
    public User getUser() {
        if (user == null) {
            // A null from storage keeps the cache empty, so the next call tries storage again.
            user = mUserStorage.load();
        }
        return user;
    }

    @Override
    public boolean saveUser(User user) {
        // A clone is cached and stored, so later changes to the caller's object do not reach the
        // cache without another save.
        this.user = (User) user.clone();
        return mUserStorage.store(this.user);
    }

    @Override
    public boolean removeUser() {
        this.user = null;
        return mUserStorage.remove();
    }


    @Override
    public boolean isLogin() {

        // Forces the lazy load so a stored user counts even if nothing has read it yet.
        getUser();

        return user != null &&
                !TextUtils.isEmpty(user.getUid()) &&
                !TextUtils.isEmpty(user.getSid());
    }

    @Override
    public String getSession() {
        if (user == null) {
            getUser();
        }

        // With no user, "" is returned instead of null.
        return user == null ? "" : user.getSid();
    }

    @Override
    public void setStorageHandler(IUserStorage storageHandler) {
        // The cached user is kept, so a user loaded from the old storage stays until removeUser is
        // called.
        this.mUserStorage = storageHandler;
    }

    @Override
    public void updateTimeZone(final String timezoneId, final IResultCallback callback) {
        // A new TimerBusiness is made for each call, and nothing here keeps it to cancel later.
        TimerBusiness timerBusiness = new TimerBusiness();
        timerBusiness.updateTimeZone(timezoneId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The new zone is set on the shared TuyaUser record, not on this.user directly,
                // and then saved.
                TuyaUser.getUserInstance().getUser().setTimezoneId(timezoneId);
                TuyaUser.getUserInstance().saveUser(TuyaUser.getUserInstance().getUser());
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
