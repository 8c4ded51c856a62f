/*
 * Handles the reply to the LAN device check. Status 1 copies the token from the fragment's wifi
 * list result into deviceToken, loads the saved login token, and starts the timeout and the check
 * polling. Any other status, a null body or a network failure instead adds a connect-result screen
 * with empty values and closes the loading overlay. That screen's retry runs the fragment's toNext
 * again.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LanCheckDeviceCallback implements Callback<StringResponseEntry> {
    final APStepThreeLanFragment fragment;

    LanCheckDeviceCallback(APStepThreeLanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        StringResponseEntry entry = response.body();
        this.fragment.logInfo("getcheckdevicecall");
        if (entry != null && entry.getStatus() == 1) {
            this.fragment.deviceToken = this.fragment.wifiList.getResult().getToken();
            this.fragment.logInfo("getcheckdevicecall1");
            this.fragment.logInfo("getcheckdevicecall DBTOKEN");
            // With no stored token the field becomes an empty string, so this path never leaves it
            // null.
            if (PreferenceUtils.Exists("token")) {
                this.fragment.token = PreferenceUtils.Str("token");
            } else {
                this.fragment.token = "";
            }

            this.fragment.startTimeout();
            this.fragment.startCheckPolling();
        } else {
            this.fragment.logInfo("getcheckdevicecall2");
            APStepWifiConnectResultFragment resultFragment = APStepWifiConnectResultFragment.newInstance(this.fragment.mMode, "", "", "", false, false, "", this.fragment.needsOnlineCheck, "");
            // ConnectResultRetryOne keeps this callback and reaches the fragment through its
            // fragment field.
            resultFragment.setCallBack(new ConnectResultRetryOne(this));
            this.fragment.getDelegateActivity().addCommonFragment(resultFragment);
            this.fragment.closeLoadingFragment();
        }

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        // A failure builds the same result screen as a non-1 status, so both end in the same retry
        // path.
        APStepWifiConnectResultFragment resultFragment = APStepWifiConnectResultFragment.newInstance(this.fragment.mMode, "", "", "", false, false, "", this.fragment.needsOnlineCheck, "");
        resultFragment.setCallBack(new ConnectResultRetryOne(this));
        this.fragment.getDelegateActivity().addCommonFragment(resultFragment);
        this.fragment.closeLoadingFragment();
    }
}
