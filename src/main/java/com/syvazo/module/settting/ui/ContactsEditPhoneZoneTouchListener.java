/*
 * Touch listener that opens the phone zone chooser when the finger lifts and returns true for
 * every event, so the contact edit field never handles touches itself.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class ContactsEditPhoneZoneTouchListener implements View.OnTouchListener {
    final ContactsEditFragment fragment;

    ContactsEditPhoneZoneTouchListener(ContactsEditFragment fragment){this.fragment=fragment;}

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.toChoosePhoneZone();
        }
        return true;
    }
}
