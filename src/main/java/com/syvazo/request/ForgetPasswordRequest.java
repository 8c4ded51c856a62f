/*
 * Builds and runs the forget-password API call for a user id. Callers chain Builder and setUid,
 * then Action enqueues the call with a ForgetPasswordCallback that reports into this wrapper's
 * callback.
 */
package com.syvazo.request;

import com.syvazo.api.ApiClient;
import com.syvazo.net.callback.RequestCallback;
import com.syvazo.model.ForgetPasswordEntry;
import com.syvazo.net.wrapper.ActionHandler;
import com.syvazo.net.wrapper.CallbackWrapper;

import retrofit2.Call;

public class ForgetPasswordRequest extends CallbackWrapper implements ActionHandler {

    private Call<ForgetPasswordEntry> call;

    private String uid;

    public ForgetPasswordRequest(RequestCallback callback) {
        super(callback);
    }

    public static ForgetPasswordRequest Builder(RequestCallback callback) {
        return new ForgetPasswordRequest(callback);
    }

    public String getUid() {
        return this.uid;
    }

    public ForgetPasswordRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public void Action() {
        // setUid must run before Action, because the uid is read only here.
        this.call = ApiClient.getApi().getForgetPWDMessageCall(this.uid);
        this.call.enqueue(new ForgetPasswordCallback(this));
    }

    @Override
    public void Cancel() {
        // Cancelling before Action, or cancelling twice, does nothing, so onCancel fires at most
        // once per call.
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
            this.onCancel();
        }
    }
}
