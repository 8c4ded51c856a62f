/*
 * Control callback for TuyaWhiteModeFragment whose onError and onSuccess are both empty, so
 * neither outcome of the command changes the fragment.
 */
package com.syvazo.module.settting.ui;

import com.tuya.smart.android.hardware.model.IControlCallback;

class WhiteModeCallback implements IControlCallback{

    final TuyaWhiteModeFragment whiteFragment;

    WhiteModeCallback(TuyaWhiteModeFragment whiteModeFragment) {
        whiteFragment = whiteModeFragment;
    }

    @Override
    public void onError(String s, String s1) {

    }

    @Override
    public void onSuccess() {

    }
}
