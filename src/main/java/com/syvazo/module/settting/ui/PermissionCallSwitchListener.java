/*
 * Stores the call switch state on the member, then refreshes the phone menu from the member's
 * stored value rather than the raw switch argument.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class PermissionCallSwitchListener implements OnStateSwitchedListener {
    final ChangePermissionFragment fragment;

    PermissionCallSwitchListener(ChangePermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean on) {
        fragment.member.setCall(on);
        fragment.updatePhoneMenu(fragment.member.isCall());
    }
}
