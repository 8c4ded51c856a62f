/*
 * Handles the server reply to a uid-change request from the change-uid fragment. On status 1 it
 * writes the entered name into the cached user, persists it, refreshes a remembered uid if one
 * exists, sets the JPush alias, posts UserUidChangeEvent and closes the screen. Other statuses and
 * failures show a toast.
 */
package com.syvazo.module.settting.ui;

import cn.jpush.android.api.JPushInterface;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.UserUidChangeEvent;
import com.syvazo.nova.R;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangeUidResponseCallback implements Callback<StringResponseEntry> {
    final ChangeUidFragment fragment;

    ChangeUidResponseCallback(ChangeUidFragment fragment){this.fragment=fragment;}

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        // Runs before any branch, so the loading view is dismissed even when the body is null.
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        StringResponseEntry stringResponseEntry = response.body();
        if (stringResponseEntry != null) {
            if (stringResponseEntry.getStatus() == 1) {
                // When the fragment is detached, the whole success path is skipped, including
                // saving the new uid.
                if (fragment.isAdded()) {
                    fragment.showSuccess();
                    // The uid stored is read from the input field, not from the response.
                    UserManager.getInstance().getUser().getResult().setUid(fragment.bindAccountUserName.getText().toString());
                    UserManager.getInstance().saveUser();
                    // Only overwrites remember_uid when a value already exists, so no new
                    // remembered uid is created here.
                    if (PreferenceUtils.Exists("remember_uid")) {
                        PreferenceUtils.Put("remember_uid",
                                fragment.bindAccountUserName.getText().toString());
                    }

                    // The alias is the uid just saved; JPushAliasCallback ignores the result.
                    JPushInterface.setAlias(fragment.getMainActivity(), UserManager.getInstance().getUser().getResult().getUid(), new JPushAliasCallback(this));
                    EventBus.getDefault().post(new UserUidChangeEvent());
                    fragment.close();
                }
            } else if (stringResponseEntry.getStatus() == -30) {
                fragment.showToast(fragment.getResources().getString(R.string.error_email_exist));
            } else {
                fragment.showErrorToast();
            }
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        if (fragment.isAdded()) {
            // Re-enables the send button so the user can retry.
            fragment.changeUidSend.setEnabled(true);
            if (t instanceof NetWorkException) {
                // NetWorkException status -22 shows the taken-username text; any other failure
                // shows the generic error toast.
                if((((NetWorkException) t).getStatus()) == -22){
                    fragment.showToast("That username is taken. Try another.");
                }else {
                    fragment.showErrorToast();
                }
            } else {
                fragment.showErrorToast();
            }
        }
    }
}
