/*
 * Finishes logout once the server answers: onResponse runs for any HTTP reply. It wipes the local
 * session, resets navigation to the welcome screen, clears the push alias and notifications, and
 * closes the WebSocket. A network failure does nothing, so the offline screen and local data stay
 * in place.
 */
package com.syvazo.module.other;

import cn.jpush.android.api.JPushInterface;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OfflineLogoutCallback implements Callback<StringResponseEntry> {
    final OfflineFragment fragment;

    OfflineLogoutCallback(OfflineFragment offlineFragment) {
        this.fragment = offlineFragment;
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        // The database and current user are cleared before any navigation, so the welcome screen
        // starts with no signed-in user.
        UserManager.getInstance().clearDB();
        UserManager.getInstance().setUser(null);
        this.fragment.getDelegateActivity().removeAllCommonFragment();
        this.fragment.getMainActivity().showSOSLayout(false);
        this.fragment.getDelegateActivity().addCommonFragment(WelcomeFragment.newInstance());
        // An empty alias is set so this device no longer receives pushes under the old account's
        // alias.
        JPushInterface.setAlias(this.fragment.getDelegateActivity(), "", new OfflineAliasCallback(this));
        JPushInterface.clearAllNotifications(this.fragment.getDelegateActivity());
        this.fragment.getMainActivity().toCloseWs();
    }
}
