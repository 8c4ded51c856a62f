package com.syvazo.module.settting.ui;

import com.tuya.smart.android.hardware.model.IControlCallback;

/**
 * Light control callback whose result is not acted on: success and error are both no-ops.
 */
class LightSettingCallbackA implements IControlCallback {
    final TuyaLightSettingagment lightSetting;

    LightSettingCallbackA(TuyaLightSettingagment lightSettingagment) {
        lightSetting = lightSettingagment;
    }

    @Override
    public void onError(String s, String s1) {

    }

    @Override
    public void onSuccess() {

    }
}
