/*
 * Records the light mode picked for the armed state into the siren settings fragment, then updates
 * that row's text via lightModeLabel.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class ArmLightModeListener implements ActionSheetListener {
    final SirenSettingFragment fragment;

    ArmLightModeListener(SirenSettingFragment sirenSettingFragment) {
        this.fragment = sirenSettingFragment;
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The tapped row index is itself the stored mode code, so the third row becomes "2"; the
        // sheet's row order therefore defines the codes.
        this.fragment.armLightMode = new StringBuilder(String.valueOf(index)).toString();
        this.fragment.sirenSettingArmLightCurrentMode.setLocalText(this.fragment.lightModeLabel(this.fragment.armLightMode));
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }
}
