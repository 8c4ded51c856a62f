/*
 * Handles the reply to the device check for an APStepThreeLanFragment. On status 1 it copies the
 * token from the fragment's wifi list into deviceToken, loads the saved "token" preference into
 * token, or an empty string when none is saved, and then starts the timeout and the check polling.
 * A missing body, any other status or a failed request all lead to the same result page, whose
 * retry listener keeps this callback to reach the fragment again.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the device check. Status 1 starts the timeout and polling. Any other
 * status, or a failed request, shows the result page with a retry hook.
 */
class CheckDeviceCallback implements Callback<StringResponseEntry> {
      final APStepThreeLanFragment fragment;

      CheckDeviceCallback(APStepThreeLanFragment fragment) {
        this.fragment = fragment;
      }

      @Override
      public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        StringResponseEntry data = response.body();
        fragment.logInfo("getcheckdevicecall");
        // Retrofit gives a null body for non-2xx replies, so the null check comes before the
        // status read and sends those replies to the result page.
        if (data != null && data.getStatus() == 1) {
          fragment.logInfo("getcheckdevicecall1");
            fragment.deviceToken = fragment.wifiList.getResult().getToken();
            fragment.logInfo("getcheckdevicecall DBTOKEN" + com.syvazo.util.PreferenceUtils.Str("token"));
            // The Exists check keeps token an empty string rather than whatever Str returns for an
            // absent key.
            if (com.syvazo.util.PreferenceUtils.Exists("token"))
                fragment.token = com.syvazo.util.PreferenceUtils.Str("token");
            else
                fragment.token = "";
            fragment.startTimeout();
            fragment.startCheckPolling();
        }
        else{
          fragment.logInfo("getcheckdevicecall2");
            APStepWifiConnectResultFragment resultFragment = APStepWifiConnectResultFragment.newInstance(fragment.mMode, "", "", "", false, false, "", fragment.needsOnlineCheck, "");
            // The retry listener keeps this callback so toRetry can reach the same fragment and
            // start the checks again.
            resultFragment.setCallBack(new CheckDeviceRetryCallback(this));
            fragment.getDelegateActivity().addCommonFragment(resultFragment);
            fragment.closeLoadingFragment();
        }
      }

      @Override
      public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        APStepWifiConnectResultFragment resultFragment = APStepWifiConnectResultFragment.newInstance(fragment.mMode, "", "", "", false, false, "", fragment.needsOnlineCheck, "");
        resultFragment.setCallBack(new CheckDeviceRetryCallback(this));
        fragment.getDelegateActivity().addCommonFragment(resultFragment);
        fragment.closeLoadingFragment();
      }
    }
