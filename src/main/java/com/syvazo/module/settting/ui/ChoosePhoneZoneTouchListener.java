/*
 * Opens the phone-zone chooser of ChangePhoneFragment when a touch on the view ends with
 * ACTION_UP.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class ChoosePhoneZoneTouchListener implements View.OnTouchListener {
    final ChangePhoneFragment fragment;

    ChoosePhoneZoneTouchListener(ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.toChoosePhoneZone();
        }
        // Returning true consumes every event, including ACTION_DOWN, so the view's own
        // onTouchEvent never receives the touch.
        return true;
    }
}
