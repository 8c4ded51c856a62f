/*
 * Writes the light mode picked for the home-arm state into the siren settings fragment, then
 * refreshes that row's text through lightModeLabel.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class HomeArmLightModeListener implements ActionSheetListener {
    final SirenSettingFragment fragment;

    HomeArmLightModeListener(SirenSettingFragment sirenSettingFragment) {
        this.fragment = sirenSettingFragment;
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The zero-based sheet index becomes the mode code, so the first row stores "0";
        // lightModeLabel is shared with the arm and disarm rows.
        this.fragment.homeArmLightMode = new StringBuilder(String.valueOf(index)).toString();
        this.fragment.sirenSettingHomearmLightCurrentMode.setLocalText(this.fragment.lightModeLabel(this.fragment.homeArmLightMode));
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }
}
