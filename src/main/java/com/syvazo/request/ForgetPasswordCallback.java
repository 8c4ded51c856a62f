/*
 * Relays a forget-password response body, or a failure message with status 0, to the owning
 * ForgetPasswordRequest.
 */
package com.syvazo.request;

import com.syvazo.model.ForgetPasswordEntry;
import com.syvazo.net.result.Result2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgetPasswordCallback implements Callback<ForgetPasswordEntry> {

    final ForgetPasswordRequest owner;

    ForgetPasswordCallback(ForgetPasswordRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ForgetPasswordEntry> call, Response<ForgetPasswordEntry> response) {

        // The body is forwarded as is, including null when the server sent none.
        owner.onRequsetSuccess(response.body());
    }

    @Override
    public void onFailure(Call<ForgetPasswordEntry> call, Throwable t) {
        owner.onRequestFailed(Result2.Builder().setStatus(0).setMessage(t.getMessage()));
    }
}
