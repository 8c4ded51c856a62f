package com.syvazo.module.settting.ui;

import com.tuya.smart.android.hardware.model.IControlCallback;

/**
 * Light control callback that ignores its result; onError and onSuccess do nothing.
 */
class LightSettingCallbackC implements IControlCallback {
    final TuyaLightSettingagment lightSetting;

    LightSettingCallbackC(TuyaLightSettingagment lightSettingagment) {
        lightSetting = lightSettingagment;
    }

    @Override
    public void onError(String s, String s1) {

    }

    @Override
    public void onSuccess() {

    }

}
