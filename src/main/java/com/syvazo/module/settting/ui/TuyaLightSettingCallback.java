/*
 * Control callback for TuyaLightSettingagment writes. Its success and error handlers are both
 * empty, so the outcome of a publish is not reported anywhere.
 */
package com.syvazo.module.settting.ui;

import com.tuya.smart.android.hardware.model.IControlCallback;

class TuyaLightSettingCallback implements IControlCallback {
    final TuyaLightSettingagment fragment;

    TuyaLightSettingCallback(TuyaLightSettingagment settingagment) {
        this.fragment = settingagment;
    }

    @Override
    public void onError(String s, String s1) {

    }

    @Override
    public void onSuccess() {

    }
}
