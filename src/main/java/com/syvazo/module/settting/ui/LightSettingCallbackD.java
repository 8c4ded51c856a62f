package com.syvazo.module.settting.ui;

import com.tuya.smart.android.hardware.model.IControlCallback;

/**
 * Light control callback with empty handlers, so a failed request goes unreported.
 */
class LightSettingCallbackD implements IControlCallback {

    final TuyaLightSettingagment lightSetting;

    LightSettingCallbackD(TuyaLightSettingagment lightSettingagment) {
        lightSetting = lightSettingagment;
    }

    @Override
    public void onError(String s, String s1) {

    }

    @Override
    public void onSuccess() {

    }
}
