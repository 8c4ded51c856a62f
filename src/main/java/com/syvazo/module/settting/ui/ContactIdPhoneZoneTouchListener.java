/*
 * Touch listener that opens the phone zone chooser when the finger lifts and returns true for
 * every event, so the touched field never handles touches itself.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class ContactIdPhoneZoneTouchListener implements View.OnTouchListener {
    final ContactIdFragment fragment;

    ContactIdPhoneZoneTouchListener(ContactIdFragment fragment){this.fragment=fragment;}

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.toChoosePhoneZone();
        }
        return true;
    }
}
