/*
 * Requests a share QR code for a device. Action sends the device id and the permission level for
 * the new user, and ShareQRCallback hands the resulting string back through this wrapper.
 */
package com.syvazo.request;

import com.syvazo.api.ApiClient;
import com.syvazo.net.callback.RequestCallback;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.net.wrapper.ActionHandler;
import com.syvazo.net.wrapper.CallbackWrapper;

import retrofit2.Call;

public class ShareQRRequest extends CallbackWrapper implements ActionHandler {

    private Call<StringResponseEntry> call;

    private String deviceid;

    /**
     * Defaults to 0 when setNewuserpermission is never called, and that 0 is then sent.
     */
    private int newUserPermission;

    public ShareQRRequest(RequestCallback callback) {
        super(callback);
    }

    public static ShareQRRequest Builder(RequestCallback callback) {
        return new ShareQRRequest(callback);
    }

    public String getDeviceid() {
        return this.deviceid;
    }

    public ShareQRRequest setDeviceid(String deviceid) {
        this.deviceid = deviceid;
        return this;
    }

    public int getNewuserpermission() {
        return this.newUserPermission;
    }

    public ShareQRRequest setNewuserpermission(int newuserpermission) {
        this.newUserPermission = newuserpermission;
        return this;
    }

    @Override
    public void Action() {
        // Each Action replaces the stored call, so Cancel only affects the latest one.
        this.call = ApiClient.getApi().getShareQRCall(this.deviceid, this.newUserPermission);
        this.call.enqueue(new ShareQRCallback(this));
    }

    @Override
    public void Cancel() {
        // Does nothing before Action or after the call is already cancelled.
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
            this.onCancel();
        }
    }
}
