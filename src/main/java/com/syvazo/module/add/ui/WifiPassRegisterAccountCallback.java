/*
 * Handles the result of the account registration request sent from the Wi-Fi password step. A body
 * whose status is 1 stores the returned password in preferences, gives the token to the fragment
 * and starts polling. A network failure, or any other status, opens a result screen filled with
 * the entered network name and password, attaches a retry listener that holds this callback, and
 * closes the loading screen.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.RegisterAccount;
import com.syvazo.nova.R;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WifiPassRegisterAccountCallback implements Callback<RegisterAccount>{
    final APStepThreeWifiPassFragment fragment;

    WifiPassRegisterAccountCallback(APStepThreeWifiPassFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<RegisterAccount> call, Response<RegisterAccount> response) {
        final RegisterAccount registerAccount = response.body();
        // Only status 1 counts as success; every other value, including 0, takes the result-screen
        // path.
        if (registerAccount.getStatus() == 1) {
            fragment.logInfo("getcheckdevicecall13");
            PreferenceUtils.SPut("user_password", registerAccount.getResult().getPassword());
            // The token is set on the fragment before startPolling() runs, so it is already in
            // place when polling begins.
            fragment.token = registerAccount.getResult().getToken();

            fragment.startPolling();

        } else {
            fragment.logInfo("getcheckdevicecall14");
            String resultHint = StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.ap_step_wifi_connect_result_hint_1));


            // The network name and password the user typed are read back from the input fields so
            // the result screen can show them.
            String name =
                    fragment.apStepWifiPassName.getText()
                            .toString();

            String password =

                    fragment.apStepWifiPassPassword.getText()
                            .toString();
            APStepWifiConnectResultFragment resultFragment = APStepWifiConnectResultFragment.newInstance(fragment.mMode, resultHint, name, password, false, false, "", "");
            // The retry listener is given this callback, so a retry can report through the same
            // fragment.
            resultFragment.setCallBack(new RegisterResultRetryListener(this));
            fragment.getDelegateActivity().addCommonFragment(resultFragment);

            // The loading screen is closed only after the result fragment has been added.
            fragment.closeLoadingFragment();
        }
    }

    @Override
    public void onFailure(Call<RegisterAccount> call, Throwable t) {
        fragment.logInfo("getcheckdevicecall15" + t.getLocalizedMessage());

        // This path matches the non-success path above, except that a different retry listener is
        // attached.
        String resultHint = StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.ap_step_wifi_connect_result_hint_1));


        String name =
                fragment.apStepWifiPassName.getText()
                        .toString();

        String password =
                fragment.apStepWifiPassPassword.getText()
                        .toString();
        APStepWifiConnectResultFragment resultFragment = APStepWifiConnectResultFragment.newInstance(fragment.mMode, resultHint, name, password, false, false, "", "");
        resultFragment.setCallBack(new RegisterFailureRetryListener(this));
        fragment.getDelegateActivity().addCommonFragment(resultFragment);

        fragment.closeLoadingFragment();
    }
}
