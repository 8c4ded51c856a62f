/*
 * Sends the picker's current colour through setColor only when a touch ends, so dragging across
 * the picker does not send each colour along the way.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class TuyaColorModeColorTouchListener implements View.OnTouchListener {
    final TuyaColorModeFragment fragment;

    TuyaColorModeColorTouchListener(TuyaColorModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                fragment.setColor(fragment.colorPickerView.getColor());
                break;
        }
        // Returns false, leaving the event unconsumed so the picker still handles the touch
        // itself.
        return false;
    }
}
