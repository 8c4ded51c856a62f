/*
 * Control callback for a colour write from the colour-mode fragment. Success is only logged and an
 * error is ignored, so a failed write leaves the UI unchanged.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.util.Logger;
import com.tuya.smart.android.hardware.model.IControlCallback;

class TuyaColorModeSetColorCallback implements IControlCallback {
    final TuyaColorModeFragment fragment;

    TuyaColorModeSetColorCallback(TuyaColorModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String code, String error) {

    }

    @Override
    public void onSuccess() {
        Logger.d(TuyaColorModeFragment.TAG, "toSetColor" + " onSuccess");
    }
}
