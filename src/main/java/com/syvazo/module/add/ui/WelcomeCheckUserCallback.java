/*
 * Decides where the welcome screen goes after a user-check request and never reads the response
 * body. A stored user with at least one device and a saved current_device leads to reloading all
 * data, moving to home and clearing the add screens. Every other case, including a network
 * failure, closes the loading overlay and shows the logged-in layout.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.LoginResponse;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WelcomeCheckUserCallback implements Callback<StringResponseEntry> {
    final WelcomeFragment fragment;

    WelcomeCheckUserCallback(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        if (UserManager.getInstance().checkHasUser()) {
            LoginResponse user = UserManager.getInstance().getUser();
            // All four conditions must hold. A user with an empty device list, or one with devices
            // but no current_device preference, stays on the welcome screen.
            if (user != null && user.getResult().getDevice() != null && user.getResult().getDevice().size() > 0 && PreferenceUtils.Exists("current_device")) {
                UserManager.getInstance().getAllData();
                this.fragment.getMainActivity().smoothToHome();
                this.fragment.getDelegateActivity().removeAllCommonFragment();
            } else {
                this.fragment.closeLoadingFragment();
                this.fragment.showLoggedInLayout();
            }
        } else {
            this.fragment.closeLoadingFragment();
            this.fragment.showLoggedInLayout();
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        this.fragment.closeLoadingFragment();
        this.fragment.showLoggedInLayout();
    }
}
