/*
 * Handles the server reply to a request started from IpcSessionCallback. Either way the timeout
 * loading view is closed first; a failure then shows an error toast, while a response reconnects
 * the camera.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.IPCData;
import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReconnectCallback implements Callback<StringResponseEntry> {
    final IpcSessionCallback parent;
    private final IPCData ipcData;

    ReconnectCallback(IpcSessionCallback ipcSessionCallback, IPCData ipcData) {
        this.parent = ipcSessionCallback;
        this.ipcData = ipcData;
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        this.parent.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        this.parent.fragment.showErrorToast();
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        this.parent.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        // Retrofit calls onResponse for every HTTP reply, error status codes included, so the
        // reconnect happens without checking status or body.
        this.ipcData.getCamera().disconnect();
        this.ipcData.getCamera().connect();
    }
}
