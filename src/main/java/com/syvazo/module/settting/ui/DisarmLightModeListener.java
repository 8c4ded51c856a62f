/*
 * Saves an action sheet pick as the fragment's disarmLightMode, then shows the matching text from
 * lightModeLabel in the disarm light row.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class DisarmLightModeListener implements ActionSheetListener {
    final SirenSettingFragment fragment;

    DisarmLightModeListener(SirenSettingFragment sirenSettingFragment) {
        this.fragment = sirenSettingFragment;
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The zero-based row index becomes the stored code as a string; for example, the third row
        // gives "2".
        this.fragment.disarmLightMode = new StringBuilder(String.valueOf(index)).toString();
        this.fragment.sirenSettingDisarmLightCurrentMode.setLocalText(this.fragment.lightModeLabel(this.fragment.disarmLightMode));
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }
}
