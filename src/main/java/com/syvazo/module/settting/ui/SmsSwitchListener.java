/*
 * Stores the SMS switch's new state in the fragment's smsEnabled field, which the push-save
 * callback later copies onto the contact item.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class SmsSwitchListener implements OnStateSwitchedListener {
    final ContactsPushSettingFragment fragment;

    SmsSwitchListener(ContactsPushSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean state) {
        fragment.smsEnabled = state;
    }
}
