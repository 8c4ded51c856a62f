/*
 * Handles the reply to account registration in the LAN step. Status 1 saves the returned password
 * under user_password, takes the returned token as the fragment's token and starts device check
 * polling. Any other status or a transport failure opens a connect result screen and closes the
 * loader, with RegisterAccountRetry or RegisterAccountFailRetry as the retry hook.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.RegisterAccount;
import com.syvazo.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterAccountCallback implements Callback<RegisterAccount> {
    final APStepThreeLanFragment lanFragment;

    RegisterAccountCallback(APStepThreeLanFragment lanFragment) {
        this.lanFragment = lanFragment;
    }

    @Override
    public void onResponse(Call<RegisterAccount> call, Response<RegisterAccount> response) {
        RegisterAccount entry = response.body();
        if (entry.getStatus() == 1) {
            lanFragment.logInfo("getcheckdevicecall13");
            PreferenceUtils.SPut("user_password", entry.getResult().getPassword());
            // The token must be set before startCheckPolling, since CheckDevicePoller sends
            // lanFragment.token with each check.
            lanFragment.token = entry.getResult().getToken();
            lanFragment.startCheckPolling();
        } else {
            lanFragment.logInfo("getcheckdevicecall14");
            // All text and id arguments are blank; only mode and needsOnlineCheck come from the
            // fragment.
            APStepWifiConnectResultFragment fragment = APStepWifiConnectResultFragment.newInstance(lanFragment.mMode, "", "", "", false, false, "", lanFragment.needsOnlineCheck, "");
            fragment.setCallBack(new RegisterAccountRetry(RegisterAccountCallback.this));
            lanFragment.getDelegateActivity().addCommonFragment(fragment);
            lanFragment.closeLoadingFragment();

        }
    }

    @Override
    public void onFailure(Call<RegisterAccount> call, Throwable t) {
        lanFragment.logInfo("getcheckdevicecall15" + t.getLocalizedMessage());
        APStepWifiConnectResultFragment fragment = APStepWifiConnectResultFragment.newInstance(lanFragment.mMode, "", "", "", false, false, "", lanFragment.needsOnlineCheck, "");
        fragment.setCallBack(new RegisterAccountFailRetry(RegisterAccountCallback.this));
        lanFragment.getDelegateActivity().addCommonFragment(fragment);
        lanFragment.closeLoadingFragment();
    }
}
