/*
 * Maps the SOS mode picked in an action sheet to the fragment's sosMode, then shows it through
 * lightModeLabel.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class SosModeListener implements ActionSheetListener {
    final SirenSettingFragment fragment;

    SosModeListener(SirenSettingFragment sirenSettingFragment) {
        this.fragment = sirenSettingFragment;
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Only two values can result: the first row stores "0" and any other row stores "2", so a
        // row at index 1 still gives "2".
        if (index != 0) {
            this.fragment.sosMode = "2";
        } else {
            this.fragment.sosMode = new StringBuilder(String.valueOf(index)).toString();
        }
        this.fragment.sirenSettingSosCurrentMode.setLocalText(this.fragment.lightModeLabel(this.fragment.sosMode));
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }
}
