/*
 * On the dialog's OK, opens TimeZoneFragment.newInstance(false) through the main activity's
 * addCommonFragment.
 */
package com.syvazo.module.settting.ui;

class SettingTimeZoneOkListener implements CommonDialogOkListener {
    final SettingFragment fragment;

    SettingTimeZoneOkListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.getMainActivity().addCommonFragment(TimeZoneFragment.newInstance(false));
    }
}
