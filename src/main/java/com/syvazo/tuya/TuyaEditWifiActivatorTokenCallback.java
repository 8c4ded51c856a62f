/*
 * Turns a granted activation token into a running Tuya EZ-mode activator for the Wi-Fi edit
 * screen, built from the SSID and password captured at construction. On failure it closes the
 * loading view before showing the failure dialog. The new activator replaces the fragment's shared
 * activator field, and the fragment is registered as its listener, so progress and results flow
 * back to it.
 */
package com.syvazo.tuya;

import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

class TuyaEditWifiActivatorTokenCallback implements ITuyaActivatorGetToken {
    final TuyaEditWifiFragment fragment;
    private final String ssid;
    private final String password;

    TuyaEditWifiActivatorTokenCallback(TuyaEditWifiFragment fragment, String ssid,
                                       String password) {
        this.fragment = fragment;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public void onSuccess(String token) {
        // Release the previous activator before replacing it, so an earlier one is not left
        // running unreleased.
        if (fragment.activator != null) {
            fragment.activator.onDestroy();
        }
        fragment.activator = TuyaActivator.getInstance().
                newActivator(new ActivatorBuilder()
                        .setSsid(ssid)
                        .setContext(fragment.getDelegateActivity())
                        .setPassword(password)
                        .setActivatorModel(ActivatorModelEnum.TY_EZ)
                        .setTimeOut(100)
                        .setToken(token)
                        .setListener(fragment));
        fragment.activator.start();
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        //添加失败
        fragment.closeLoadingFragment();
        fragment.showAddFailedDialog();
    }
}
