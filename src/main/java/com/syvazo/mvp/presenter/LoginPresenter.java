package com.syvazo.mvp.presenter;

import com.syvazo.mvp.contract.RequestView;
import com.syvazo.request.ForgetPasswordRequest;
import com.syvazo.request.LoginRequest;

/**
 * Presenter of the login screens (email/uid, phone) and of the forgotten-password screen.
 */
public class LoginPresenter extends RequestPresenter {

    public LoginPresenter(RequestView view) {
        super(view);
    }

    public void toLogin(String uid, String password) {
        start(LoginRequest.Builder(this).setUid(uid).setPassword(password));
    }

    public void toForgetPassword(String uid) {
        start(ForgetPasswordRequest.Builder(this).setUid(uid));
    }
}
