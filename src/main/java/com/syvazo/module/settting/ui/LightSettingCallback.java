/*
 * Control callback for TuyaLightSettingagment whose onError and onSuccess are both empty, so
 * neither outcome of the command changes the fragment.
 */
package com.syvazo.module.settting.ui;

import com.tuya.smart.android.hardware.model.IControlCallback;

class LightSettingCallback implements IControlCallback {
    final TuyaLightSettingagment lightSetting;

    LightSettingCallback(TuyaLightSettingagment lightSettingagment) {
        lightSetting = lightSettingagment;
    }

    @Override
    public void onError(String s, String s1) {

    }

    @Override
    public void onSuccess() {

    }
}
