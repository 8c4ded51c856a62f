/*
 * Handles the server reply to confirming a new phone number for ChangePhoneFragment. On status 1
 * it posts BindPhoneSuccessEvent, writes the pending zone and number stored by
 * SendPhoneCodeCallback onto the cached user, saves the user, removes the fragment and shows
 * success. Any other reply shows an error toast or dialog, and nothing runs once the fragment is
 * detached.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.BindPhoneEntry;
import com.syvazo.model.BindPhoneSuccessEvent;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangePhoneConfirmCallback implements Callback<BindPhoneEntry> {
    final ChangePhoneFragment fragment;

    ChangePhoneConfirmCallback(ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BindPhoneEntry> call, Response<BindPhoneEntry> response) {
        if (response.body() != null && fragment.isAdded()) {
            if (response.body().getStatus() == 1) {
                EventBus.getDefault().post(new BindPhoneSuccessEvent());
                // Zone and number are joined with one space, so zone "Z" and number "N" are stored
                // as "Z N".
                UserManager.getInstance().getUser().getResult().setPhone(fragment.pendingPhoneZone + " " + fragment.pendingPhone);// 将手机号码刷成最新的。
                UserManager.getInstance().saveUser();
                fragment.removeSelf();
                fragment.showSuccess();
            } else {
                fragment.showErrorToast();
            }
        }
    }

    @Override
    public void onFailure(Call<BindPhoneEntry> call, Throwable throwable) {
        if (fragment.isAdded()) {
            // Only a NetWorkException with status -52 opens the dialog; any other throwable shows
            // the toast.
            if (throwable instanceof NetWorkException && ((NetWorkException) throwable).getStatus() == -52) {
                fragment.showErrorDialog();
            } else {
                fragment.showErrorToast();
            }

        }
    }
}
