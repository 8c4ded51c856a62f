/*
 * Dialog OK handler that starts fragment.logout once the user confirms.
 */
package com.syvazo.module.user;

import com.syvazo.module.settting.ui.CommonDialogOkListener;

class LogoutConfirmListener implements CommonDialogOkListener {
    final UserZoneFragment fragment;

    LogoutConfirmListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.logout();
    }
}
