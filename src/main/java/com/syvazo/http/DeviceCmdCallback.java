/*
 * Retrofit callback that DeviceCmdTask attaches to its device command call; it holds the task, but
 * both handlers have empty bodies, so results are not handled here.
 */
package com.syvazo.http;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeviceCmdCallback implements Callback<StringResponseEntry> {

    final DeviceCmdTask task;

    DeviceCmdCallback(DeviceCmdTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {

    }
}
