/*
 * Turns the row picked in the remind volume action sheet into the fragment's remindVolume string,
 * then refreshes the row's text through volumeLabel.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class RemindVolumeListener implements ActionSheetListener {
    final SirenSettingFragment fragment;

    RemindVolumeListener(SirenSettingFragment sirenSettingFragment) {
        this.fragment = sirenSettingFragment;
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Rows 0 and 1 keep their index, and rows 2 and 3 are remapped below; for example, index 2
        // stores "5" and index 3 stores "10".
        this.fragment.remindVolume = new StringBuilder(String.valueOf(index)).toString();
        if (index == 2) {
            this.fragment.remindVolume = "5";
        }
        if (index == 3) {
            this.fragment.remindVolume = "10";
        }
        this.fragment.sirenSettingRemindVolumeCurrentNumber.setLocalText(this.fragment.volumeLabel(this.fragment.remindVolume));
    }

    /**
     * Dismissing the sheet leaves remindVolume as it was.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }
}
