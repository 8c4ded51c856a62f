/*
 * Runnable for the wifi password step that stops polling. If that step is still among the common
 * fragments, it opens a connect result screen listing the entered wifi name and password, with
 * ConnectResultRetry as the retry hook. The loader is closed whether or not that screen was shown.
 */
package com.syvazo.module.add.ui;

import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

class ShowConnectResultTask implements Runnable {
    final APStepThreeWifiPassFragment fragment;

    ShowConnectResultTask(APStepThreeWifiPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Unsubscribing first stops further poll ticks for this step.
        if (fragment.pollSubscription != null && !fragment.pollSubscription.isUnsubscribed()) {
            fragment.pollSubscription.unsubscribe();
        }
        // If the step has already been left, only the loader is closed.
        if (fragment.getDelegateActivity().isCommonFragmentExist(APStepThreeWifiPassFragment.class.getName())) {
            String title = StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.ap_step_wifi_connect_result_hint_1));
            // Each label is localized and joined to the field text with a colon, e.g. label L and
            // name Home give L:Home.
            String nameText = StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.ap_step_wifi_connect_result_wifi)) + ":" + fragment.apStepWifiPassName.getText().toString();
            String passwordText = StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.ap_step_wifi_connect_result_password)) + ":" + fragment.apStepWifiPassPassword.getText().toString();
            APStepWifiConnectResultFragment resultFragment = APStepWifiConnectResultFragment.newInstance(fragment.mMode, title, nameText, passwordText, false, false, "","");
            resultFragment.setCallBack(new ConnectResultRetry(ShowConnectResultTask.this));
            fragment.getDelegateActivity().addCommonFragment(resultFragment);

        }
        fragment.closeLoadingFragment();
    }
}
