/*
 * Logs the user back into Tuya after a logout attempt, using the code, name and password captured
 * at construction. Whether logout succeeds or fails, the same loginWithUid call runs. Its result
 * goes to a DeviceListRefreshLoginCallback, which refreshes the device list.
 */
package com.syvazo.util;

import com.syvazo.user.UserManager;

import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.sdk.TuyaUser;

class LogoutThenLoginCallback implements ILogoutCallback {
    final UserManager manager;
    private final String code;
    private final String name;
    private final String password;

    LogoutThenLoginCallback(UserManager owner,String code,String name,String password) {
        this.manager = owner;
        this.code = code;
        this.name = name;
        this.password = password;
    }

    @Override
    public void onSuccess() {
        //登出成功了就要再去登录
        TuyaUser.getUserInstance().loginWithUid(this.code, this.name, this.password, new DeviceListRefreshLoginCallback(this));

    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        TuyaUser.getUserInstance().loginWithUid(this.code, this.name, this.password, new DeviceListRefreshLoginCallback(this));
    }
}
