/*
 * Copies mail and phone from a login-info reply into the cached user, then has the fragment
 * refresh its user-name display through updateUserName().
 */
package com.syvazo.module.user;

import android.text.TextUtils;

import com.syvazo.model.LoginResponse;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginInfoCallback implements Callback<LoginResponse> {
    final UserZoneFragment fragment;

    LoginInfoCallback(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void onFailure(Call<LoginResponse> call, Throwable throwable) {
    }

    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse loginresponse = response.body();
        // Only a non-null body with status 1 is applied. Any other reply, and a failed call, leave
        // the cached user and the display as they were.
        if (loginresponse != null && loginresponse.getStatus() == 1) {
            // A null or empty field is stored as "", so an old value is not kept. For example, a
            // reply with no phone clears the cached phone.
            if (!TextUtils.isEmpty(loginresponse.getResult().getMail())) {
                UserManager.getInstance().getUser().getResult().setMail(loginresponse.getResult().getMail());
            } else {
                UserManager.getInstance().getUser().getResult().setMail("");
            }
            if (!TextUtils.isEmpty(loginresponse.getResult().getPhone())) {
                UserManager.getInstance().getUser().getResult().setPhone(loginresponse.getResult().getPhone());
            } else {
                UserManager.getInstance().getUser().getResult().setPhone("");
            }
            fragment.updateUserName();
        }
    }
}
