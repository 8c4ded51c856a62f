/*
 * Handles the reply to the connect-wifi request in the wifi password step. On status 1 it copies
 * the device token from the wifi list and the saved login token into the fragment, then starts the
 * timeout and polling. Any other reply, a null body or a transport failure opens a connect result
 * screen with the title, name and password given at construction, then closes the loader.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConnectWifiCallback implements Callback<StringResponseEntry> {
    final APStepThreeWifiPassFragment fragment;
    /**
     * These three values are only passed through to APStepWifiConnectResultFragment on the failure
     * paths.
     */
    private final String title, name, password;

    ConnectWifiCallback(APStepThreeWifiPassFragment fragment, String title, String name, String password) {
        this.fragment = fragment;
        this.title = title;
        this.name = name;
        this.password = password;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        StringResponseEntry entry = response.body();
        fragment.logInfo("getcheckdevicecall");
        if (entry != null && entry.getStatus() == 1) {
            // WifiPassCheckPoller sends deviceToken as the first argument of every check, so it
            // must be set before polling starts.
            fragment.deviceToken = fragment.wifiList.getResult().getToken();
            // With no saved token the checks send an empty string rather than null.
            if (PreferenceUtils.Exists("token")) {
                fragment.token = PreferenceUtils.Str("token");
            } else {
                fragment.token = "";
            }
            fragment.logInfo("getcheckdevicecall1");
            fragment.startTimeout();
            fragment.startPolling();
        } else {
            fragment.logInfo("getcheckdevicecall2");
            APStepWifiConnectResultFragment retryFragment = APStepWifiConnectResultFragment.newInstance(fragment.mMode, title, name, password, false, false, "","");
            // A rejected reply retries through toNext directly, while a transport failure below
            // uses ConnectWifiRetryLoading, which shows the checking loader first.
            retryFragment.setCallBack(new ConnectWifiRetryNext(ConnectWifiCallback.this));
            fragment.getDelegateActivity().addCommonFragment(retryFragment);
            fragment.closeLoadingFragment();
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.logInfo("getcheckdevicecall4" + t.getLocalizedMessage());
        APStepWifiConnectResultFragment retryFragment = APStepWifiConnectResultFragment.newInstance(fragment.mMode, title, name, password, false, false, "","");
        retryFragment.setCallBack(new ConnectWifiRetryLoading(ConnectWifiCallback.this));
        fragment.getDelegateActivity().addCommonFragment(retryFragment);
        fragment.closeLoadingFragment();
    }
}
