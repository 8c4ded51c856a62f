/*
 * Gives press feedback on btnTuyaSwitch by dimming it to 70% opacity while a finger is down. It
 * restores full opacity on release or cancel; moves and other actions leave the alpha as it is.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class WhiteModeSwitchTouchListener implements View.OnTouchListener {
    final TuyaWhiteModeFragment whiteFragment;

    WhiteModeSwitchTouchListener(TuyaWhiteModeFragment whiteModeFragment) {
        whiteFragment = whiteModeFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                whiteFragment.btnTuyaSwitch.setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                whiteFragment.btnTuyaSwitch.setAlpha(1.0f);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
