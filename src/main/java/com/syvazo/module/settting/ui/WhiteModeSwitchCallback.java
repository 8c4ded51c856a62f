/*
 * Reply handler for the white mode switch command: on success it logs under the fragment's TAG and
 * calls logStatus; errors are ignored.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.util.Logger;
import com.tuya.smart.android.hardware.model.IControlCallback;

class WhiteModeSwitchCallback implements IControlCallback {
    final TuyaWhiteModeFragment whiteFragment;

    WhiteModeSwitchCallback(TuyaWhiteModeFragment whiteModeFragment) {
        whiteFragment = whiteModeFragment;
    }

    @Override
    public void onError(String s, String s1) {

    }

    @Override
    public void onSuccess() {
        Logger.d(whiteFragment.TAG, "toChangeSwitch:onSuccess");
        whiteFragment.logStatus();
    }

}
