/*
 * Handles the reply to the bind-account request. On success it writes the new uid, bound flag and
 * token into the shared user record, saves it, mirrors the token into preferences, replaces this
 * screen with VerificationFragment, posts a UserUidChangeEvent and sets the alias to the new uid.
 * On failure it shows a username-taken message for status -22, otherwise a generic error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.ModifyUidPassword;
import com.syvazo.model.UserUidChangeEvent;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindAccountCallback implements Callback<ModifyUidPassword> {
    final BindAccountFragment fragment;

    BindAccountCallback(BindAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ModifyUidPassword> call, Response<ModifyUidPassword> response) {
        // Both paths do nothing once the fragment is detached, so the confirm button and toasts
        // are only touched while the fragment is added.
        if(fragment.isAdded()) {
            fragment.bindAccountConfirm.setEnabled(true);
            ModifyUidPassword pwd = response.body();
            UserManager.getInstance().getUser().getResult().setUid(pwd.getResult().getUid());
            UserManager.getInstance().getUser().getResult().setIsbind(true);
            UserManager.getInstance().getUser().getResult().setToken(pwd.getResult().getToken());
            // saveUser runs after all three fields are set, so the stored user holds the new uid,
            // bound flag and token together.
            UserManager.getInstance().saveUser();
            PreferenceUtils.Put("token", UserManager.getInstance().getUser().getResult().getToken());
            // The fragment removes itself before VerificationFragment is added, so the new screen
            // takes its place.
            fragment.removeSelf();
            fragment.getDelegateActivity().addCommonFragment(VerificationFragment.newInstance());
            EventBus.getDefault().post(new UserUidChangeEvent());
            UserManager.getInstance().setAlias(pwd.getResult().getUid());
        }
    }

    @Override
    public void onFailure(Call<ModifyUidPassword> call, Throwable t) {
        if(fragment.isAdded()) {
            fragment.bindAccountConfirm.setEnabled(true);
            if(t instanceof NetWorkException){
                // Only status -22 gets the username-taken text; any other status, or any other
                // exception type, falls back to the generic error toast.
                if(((NetWorkException) t).getStatus() == -22){
                    fragment.showToast("That username is taken. Try another.");
                }else{
                    fragment.showErrorToast();
                }
            }else{
                fragment.showErrorToast();
            }
        }
    }
}
