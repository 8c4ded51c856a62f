/*
 * Handles the reply to a member permission update. The loading view closes on every outcome;
 * status 1 saves the member to the contact and removes the fragment, while any other status or a
 * failure shows the error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.UserPermissonUpdata;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PermissionUpdateCallback implements Callback<StringResponseEntry> {
    final ChangePermissionFragment fragment;

    PermissionUpdateCallback(ChangePermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeLoadingFragment();
        if (response.body().getStatus() == 1) {
            // When the edited member is the signed-in user, the cached permission is updated and a
            // UserPermissonUpdata event is posted on the default EventBus for its subscribers.
            if (fragment.member.getUid().equals(UserManager.getInstance().getUser().getResult().getUid())) {
                UserManager.getInstance().getMultiDataEntry().getResult().setPermission(fragment.member.getPermission());
                EventBus.getDefault().post(new UserPermissonUpdata());
            }
            fragment.saveMemberToContact();
            fragment.removeSelf();
        } else {
            fragment.showErrorToast();
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
        fragment.showErrorToast();
    }
}
