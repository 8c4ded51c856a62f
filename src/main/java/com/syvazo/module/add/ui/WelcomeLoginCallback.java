/*
 * Completes a login started from the welcome screen. A reply with no result only closes the
 * loading overlay. Otherwise the response, token, entered password and uid are saved to
 * preferences, and the user and push alias are set. With devices, the flow clears the add screens,
 * selects device 0, posts a device-list change event and reloads all data. With no devices, it
 * closes the overlay and removes the welcome screen.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.LoginResponse;
import com.syvazo.model.UserDeviceListChangeEvent;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WelcomeLoginCallback implements Callback<LoginResponse> {
    final WelcomeFragment fragment;
    /**
     * The password as typed, kept only so it can be stored after a login that returns a result.
     */
    private final String password;

    WelcomeLoginCallback(WelcomeFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse loginResponse = response.body();
        if (loginResponse.getResult() == null) {
            this.fragment.closeLoadingFragment();
            return;
        }
        PreferenceUtils.SPut("user_key", loginResponse);
        PreferenceUtils.Put("token", loginResponse.getResult().getToken());
        PreferenceUtils.SPut("user_password", this.password);
        PreferenceUtils.Put("widget_uid", loginResponse.getResult().getUid());
        UserManager.getInstance().setUser(loginResponse);
        UserManager.getInstance().setAlias(loginResponse.getResult().getUid());
        // A null device list takes the same branch as an empty one.
        if (loginResponse.getResult().getDevice() != null && loginResponse.getResult().getDevice().size() > 0) {
            this.fragment.getDelegateActivity().removeAllCommonFragment();
            this.fragment.showBlueTimeOutLoadinFramgment();
            // Index 0 marks the first returned device as current. Writing current_device also lets
            // WelcomeCheckUserCallback's later check pass for this user.
            PreferenceUtils.Put("current_device", 0);
            EventBus.getDefault().post(new UserDeviceListChangeEvent());
            UserManager.getInstance().getAllData();
        } else {
            this.fragment.closeLoadingFragment();
            this.fragment.removeSelf();
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        this.fragment.closeLoadingFragment();
    }
}
