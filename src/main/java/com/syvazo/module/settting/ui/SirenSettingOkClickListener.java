/*
 * Dialog confirmation handler that calls SirenSettingFragment.saveSettings when OK is pressed.
 */
package com.syvazo.module.settting.ui;

class SirenSettingOkClickListener implements CommonDialogOkListener {
    final SirenSettingFragment fragment;

    SirenSettingOkClickListener(SirenSettingFragment sirenSettingFragment) {
        this.fragment = sirenSettingFragment;
    }

    @Override
    public void onOkClick() {
        this.fragment.saveSettings();
    }
}
