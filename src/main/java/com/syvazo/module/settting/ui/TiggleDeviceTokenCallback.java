/*
 * Receives the activation token and starts a TY_EZ-mode TuyaActivator built from it and the stored
 * Wi-Fi credentials, with the fragment as its listener. On failure, the loading view closes and
 * tuyaScanFail runs.
 */
package com.syvazo.module.settting.ui;

import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

class TiggleDeviceTokenCallback implements ITuyaActivatorGetToken {
    final TiggleDeviceFragment fragment;
    private final String ssid;
    private final String password;

    TiggleDeviceTokenCallback(TiggleDeviceFragment fragment, String ssid, String password) {
        this.fragment = fragment;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public void onSuccess(String s) {
        // Any earlier activator is destroyed before it is replaced, so the fragment never keeps a
        // running activator it no longer references.
        if (fragment.tuyaActivator != null) {
            fragment.tuyaActivator.onDestroy();
        }
        fragment.tuyaActivator = TuyaActivator.getInstance().newActivator(new ActivatorBuilder()
                .setSsid(ssid)
                .setContext(fragment.getDelegateActivity())
                .setPassword(password)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(100L)
                .setToken(s)
                .setListener(fragment));
        fragment.tuyaActivator.start();
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        fragment.closeLoadingFragment();
        fragment.tuyaScanFail();
    }
}
