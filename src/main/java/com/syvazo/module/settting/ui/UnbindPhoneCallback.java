/*
 * Handles the reply to the unbind request. Each outcome first closes the fragment's timeout
 * loading view. When a body arrives and the fragment is added, status 1 clears and saves the
 * stored user's phone, posts UnBindPhone on the EventBus, removes this fragment and all common
 * fragments, and shows success. Other statuses show the error toast, and a null body does nothing
 * more.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.UnBindPhone;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnbindPhoneCallback implements Callback<StringResponseEntry> {
    final UnbindPhoneFragment fragment;

    UnbindPhoneCallback(UnbindPhoneFragment unbindPhoneFragment) {
        fragment = unbindPhoneFragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        if (response.body() != null && fragment.isAdded()) {
            if (response.body().getStatus() == 1) {
                UserManager.getInstance().getUser().getResult().setPhone("");
                UserManager.getInstance().saveUser();
                EventBus.getDefault().post(new UnBindPhone());
                fragment.removeSelf();
                fragment.getDelegateActivity().removeAllCommonFragment();
                fragment.showSuccess();
            } else {
                fragment.showErrorToast();
            }
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        if (fragment.isAdded()) {
            // Every failure is cast to NetWorkException, so this callback relies on failures
            // always being of that type. Status -52 opens the error dialog, and any other status
            // shows the toast.
            if (((NetWorkException) t).getStatus() == -52) {
                fragment.showErrorDialog();
            } else {
                fragment.showErrorToast();
            }
        }
    }
}
