package com.syvazo.util;

import com.syvazo.user.UserManager;

import com.syvazo.model.DeviceTokenEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the server's token under "device_token". A failed request, or an answer with no result,
 * leaves the stored value untouched.
 */
public class DeviceTokenCallback implements Callback<DeviceTokenEntry> {
    final UserManager manager;

    public DeviceTokenCallback(UserManager owner) {
        this.manager = owner;
    }

    @Override
    public void onResponse(Call<DeviceTokenEntry> call, Response<DeviceTokenEntry> response) {
        if (response.body().getResult() != null) {
            CacheStore.Put("device_token", response.body().getResult().getToken());
        }
    }

    @Override
    public void onFailure(Call<DeviceTokenEntry> call, Throwable t) {
    }
}
