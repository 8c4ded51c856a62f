/*
 * Retrofit callback for the add-IPC request that IpcParamRunnable enqueues after writing a changed
 * camera password into the stored key; it keeps that runnable as its parent.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddIpcCallback implements Callback<StringResponseEntry> {
    final IpcParamRunnable parent;

    AddIpcCallback(IpcParamRunnable ipcParamRunnable) {
        this.parent = ipcParamRunnable;
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }
}
