/*
 * Stores the push switch's new state in the fragment's pushEnabled field, which the push-save
 * callback later copies onto the contact item.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ContactsPushSwitchListener implements OnStateSwitchedListener {
    final ContactsPushSettingFragment fragment;

    ContactsPushSwitchListener(ContactsPushSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean state) {
        fragment.pushEnabled = state;
    }
}
