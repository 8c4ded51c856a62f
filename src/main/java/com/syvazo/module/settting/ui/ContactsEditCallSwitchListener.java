/*
 * Switch listener that stores the call toggle on the edited member and shows or hides the phone
 * settings menu to match.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ContactsEditCallSwitchListener implements OnStateSwitchedListener {
    final ContactsEditFragment fragment;

    ContactsEditCallSwitchListener(ContactsEditFragment fragment){this.fragment=fragment;}

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.member.setCall(isOn);
        fragment.setPhoneMenuVisible(isOn);
    }
}
