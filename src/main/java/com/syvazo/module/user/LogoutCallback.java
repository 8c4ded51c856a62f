/*
 * Handles the result of the logout request. Any HTTP response, including an error status, clears
 * local session state, returns the UI to the welcome screen, updates the push alias and
 * notifications, and calls toCloseWs. A network failure leaves the session as it was. Both paths
 * re-enable the logout button.
 */
package com.syvazo.module.user;

import cn.jpush.android.api.JPushInterface;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.user.UserManager;
import com.syvazo.http.TaskQueue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogoutCallback implements Callback<StringResponseEntry> {
    final UserZoneFragment fragment;

    LogoutCallback(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        UserManager.getInstance().clearDB();
        TaskQueue.getInstance().clearTask();
        fragment.getMainActivity().smoothToHome();
        UserManager.getInstance().setUser(null);
        // Common fragments are removed before WelcomeFragment is added, so the welcome screen is
        // not swept away with them.
        fragment.getDelegateActivity().removeAllCommonFragment();
        fragment.getMainActivity().showSOSLayout(false);
        fragment.getDelegateActivity().addCommonFragment(WelcomeFragment.newInstance());
        JPushInterface.setAlias(fragment.getDelegateActivity(), "", new LogoutAliasCallback(this));
        JPushInterface.clearAllNotifications(fragment.getDelegateActivity());
        fragment.getMainActivity().toCloseWs();
        // Re-enabled on both paths so the user can tap logout again.
        fragment.userZoneLogoutText.setEnabled(true);
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable throwable) {
        fragment.userZoneLogoutText.setEnabled(true);
    }
}
