/*
 * Stores the call switch's new state in the fragment's callEnabled field, which the push-save
 * callback later copies onto the contact item.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class CallSwitchListener implements OnStateSwitchedListener {
    final ContactsPushSettingFragment fragment;

    CallSwitchListener(ContactsPushSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean state) {
        fragment.callEnabled = state;
    }
}
