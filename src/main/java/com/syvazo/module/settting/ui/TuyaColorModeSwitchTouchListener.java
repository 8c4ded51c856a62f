/*
 * Gives the switch button pressed feedback: it dims to 70% opacity on touch down and returns to
 * full opacity on touch up or cancel.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class TuyaColorModeSwitchTouchListener implements View.OnTouchListener {
    final TuyaColorModeFragment fragment;

    TuyaColorModeSwitchTouchListener(TuyaColorModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.btnTuyaSwitch.setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                fragment.btnTuyaSwitch.setAlpha(1f);
                break;
        }
        // Returns false so the button's own click handling still receives the touch.
        return false;
    }
}
