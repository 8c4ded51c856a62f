package com.syvazo.module.settting.ui;

/**
 * Dialog OK handler that stores the siren settings through saveSettings.
 */
class OkClickListener2 implements CommonDialogOkListener {
    final SirenSettingFragment fragment;

    OkClickListener2(SirenSettingFragment sirenSettingFragment) {
        this.fragment = sirenSettingFragment;
    }

    @Override
    public void onOkClick() {
        this.fragment.saveSettings();
    }
}
