package com.syvazo.module.settting.ui;

import com.tuya.smart.android.hardware.model.IControlCallback;

/**
 * Light control callback; neither outcome changes any fragment or device state.
 */
class LightSettingCallbackB implements IControlCallback {
    final TuyaLightSettingagment lightSetting;

    LightSettingCallbackB(TuyaLightSettingagment lightSettingagment) {
        lightSetting = lightSettingagment;
    }

    @Override
    public void onError(String s, String s1) {

    }

    @Override
    public void onSuccess() {

    }

}
