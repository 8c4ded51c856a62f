/*
 * Stores the switch state as the member's push flag, then redraws the push menu from the value
 * read back from the member.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class PushSwitchListener implements OnStateSwitchedListener {
    final ChangePermissionFragment fragment;

    PushSwitchListener(ChangePermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.member.setPush(isOn);
        fragment.updatePushMenu(fragment.member.isPush());
    }
}
