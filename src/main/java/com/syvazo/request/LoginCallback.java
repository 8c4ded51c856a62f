/*
 * Handles the login response by first logging the attempt. When the body has a result, it saves
 * the user, token and password to preferences, updates UserManager and notifies the owning
 * LoginRequest.
 */
package com.syvazo.request;

import android.os.Build;

import com.syvazo.model.LoginResponse;
import com.syvazo.net.result.Result2;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<LoginResponse> {

    final LoginRequest owner;

    LoginCallback(LoginRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

        // The log entry is sent before the body is checked, so it records every answered attempt,
        // successful or not.
        UserManager.getInstance().toAddLog(this.owner.uid + ":login:" + Build.MODEL + ":" + Build.MANUFACTURER);
        LoginResponse loginResponse = response.body();
        // A body without a result counts as a failure, reported with the HTTP status message from
        // the response.
        if (loginResponse.getResult() == null) {
            this.owner.onRequestFailed(Result2.Builder().setStatus(0).setMessage(response.message()));
            return;
        }
        PreferenceUtils.SPut("user_key", loginResponse);
        PreferenceUtils.Put("token", loginResponse.getResult().getToken());
        PreferenceUtils.SPut("user_password", this.owner.password);
        UserManager.getInstance().setUser(loginResponse);
        owner.onRequsetSuccess(loginResponse);
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        this.owner.onRequestFailed(Result2.Builder().setStatus(0).setMessage(t.getMessage()));
    }
}
