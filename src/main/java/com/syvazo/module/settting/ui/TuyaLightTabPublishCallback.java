/*
 * Completion callback for the colour or white mode publish made on tab selection. Both handlers
 * are empty, so neither success nor failure changes the screen.
 */
package com.syvazo.module.settting.ui;

import com.tuya.smart.android.hardware.model.IControlCallback;

class TuyaLightTabPublishCallback implements IControlCallback {
    final TuyaLightTabSelectListener outer;


    TuyaLightTabPublishCallback(TuyaLightTabSelectListener outer) {
        this.outer = outer;
    }

    @Override
    public void onError(String s, String s1) {

    }

    @Override
    public void onSuccess() {

    }
}
