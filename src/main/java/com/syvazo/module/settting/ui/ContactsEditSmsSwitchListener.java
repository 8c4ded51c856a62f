/*
 * Switch listener that stores the SMS toggle on the edited member and shows or hides the SMS
 * settings menu to match.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ContactsEditSmsSwitchListener implements OnStateSwitchedListener {
    final ContactsEditFragment fragment;

    ContactsEditSmsSwitchListener(ContactsEditFragment fragment){this.fragment=fragment;}

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.member.setSms(isOn);
        fragment.setSmsMenuVisible(isOn);
    }
}
