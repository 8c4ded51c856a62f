/*
 * Routes SOS switch changes: nothing happens while firstOpen is true, first-time setup starts when
 * no password exists, and otherwise toChangeSosEnable receives the new state.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class SosSwitchListener implements OnStateSwitchedListener {
    final SosSettingLoadCallback owner;

    SosSwitchListener(SosSettingLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onStateSwitched(boolean on) {
        if (owner.fragment.firstOpen) return;
        if (owner.fragment.sosEnablePending) {
            owner.fragment.toFirstOpenSos();
        } else {
            owner.fragment.toChangeSosEnable(on);
        }
    }
}
