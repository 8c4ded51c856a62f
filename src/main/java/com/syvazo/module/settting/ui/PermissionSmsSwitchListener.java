/*
 * Stores the SMS switch state on the member, then redraws the SMS menu from the member's stored
 * value.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class PermissionSmsSwitchListener implements OnStateSwitchedListener {
    final ChangePermissionFragment fragment;

    PermissionSmsSwitchListener(ChangePermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean on) {
        fragment.member.setSms(on);
        fragment.updateSmsMenu(fragment.member.isSms());
    }
}
