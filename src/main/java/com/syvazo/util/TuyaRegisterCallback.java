/*
 * After a successful Tuya registration, asks the app server for the Tuya account and passes the
 * answer to TuyaLoginResponseCallback, which logs in only on status 1. Registration errors are
 * ignored.
 */
package com.syvazo.util;

import com.syvazo.user.UserManager;

import com.syvazo.api.ApiClient;
import com.syvazo.model.StringResponseEntry;

import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;

import retrofit2.Call;

class TuyaRegisterCallback implements IRegisterCallback {
    final UserManager manager;
    private final String account;
    private final String password;
    private final String code;

    TuyaRegisterCallback(UserManager owner, String account, String password, String code) {
        this.manager = owner;
        this.account = account;
        this.password = password;
        this.code = code;
    }

    /**
     * The manager must already hold a MultiDataEntry with a result, because the device token sent
     * with the account, password and code is read from it.
     */
    @Override
    public void onSuccess(User user) {
        //涂鸦注册成功了，就要做下登录
        Call<StringResponseEntry> call = ApiClient.getApi().getTuyaAccount(this.manager.getMultiDataEntry().getResult().getDevicetoken(), this.account, this.password, this.code);
        call.enqueue(new TuyaLoginResponseCallback(this, this.account, this.password, this.code));
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
    }
}
