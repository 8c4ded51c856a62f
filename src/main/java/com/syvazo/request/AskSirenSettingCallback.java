/*
 * Retrofit callback for the ask variant of the siren request. It reports back to its
 * SirenSettingRequest owner, passing the whole entry on success and a Result2 on failure.
 */
package com.syvazo.request;

import android.text.TextUtils;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.net.result.Result2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AskSirenSettingCallback implements Callback<StringResponseEntry> {

    final SirenSettingRequest owner;

    AskSirenSettingCallback(SirenSettingRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        StringResponseEntry entry = response.body();

        // A null body or an empty result returns without notifying the owner, so neither success
        // nor failure reaches its callback.
        if (entry == null || TextUtils.isEmpty(entry.getResult())) {
            return;
        } else {
            owner.onRequsetSuccess(entry);
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        Result2 result = Result2.Builder().setStatus(0);
        // Network exceptions carry their own status; other throwables keep status 0.
        if (t instanceof NetWorkException) {
            NetWorkException exception = (NetWorkException) t;
            result.setStatus(exception.getStatus());
            result.setMessage(t.getMessage());
        } else {
            result.setMessage(t.getMessage());
        }
        owner.onRequestFailed(result);
    }
}
