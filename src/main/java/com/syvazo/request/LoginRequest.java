/*
 * Login request wrapper: Action passes the uid and password from the chained setters to the login
 * API, and LoginCallback completes the request.
 */
package com.syvazo.request;

import com.syvazo.api.ApiClient;
import com.syvazo.net.callback.RequestCallback;
import com.syvazo.model.LoginResponse;
import com.syvazo.net.wrapper.ActionHandler;
import com.syvazo.net.wrapper.CallbackWrapper;

import retrofit2.Call;

public class LoginRequest extends CallbackWrapper implements ActionHandler {

    private Call<LoginResponse> call;

    /**
     * Package-private so LoginCallback can read it and store it after a successful login.
     */
    String password;

    /**
     * Package-private so LoginCallback can include it in its log entry.
     */
    String uid;

    public LoginRequest(RequestCallback callback) {
        super(callback);
    }

    public static LoginRequest Builder(RequestCallback callback) {
        return new LoginRequest(callback);
    }

    public String getUid() {
        return this.uid;
    }

    public LoginRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getPassword() {
        return this.password;
    }

    public LoginRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public void Action() {
        this.call = ApiClient.getApi().login(this.uid, this.password);
        this.call.enqueue(new LoginCallback(this));
    }

    @Override
    public void Cancel() {
        // Only a live, uncancelled call is cancelled and reported through onCancel.
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
            this.onCancel();
        }
    }
}
