/*
 * Turns the row picked in the alarm volume action sheet into the fragment's alarmVolume string,
 * then refreshes the row's text through the fragment's volumeLabel.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class AlarmVolumeListener implements ActionSheetListener {
    final SirenSettingFragment fragment;

    AlarmVolumeListener(SirenSettingFragment sirenSettingFragment) {
        this.fragment = sirenSettingFragment;
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Rows 0 and 1 keep their index as the value, and rows 2 and 3 are remapped below; for
        // example, index 3 stores "10", not "3".
        this.fragment.alarmVolume = new StringBuilder(String.valueOf(index)).toString();
        if (index == 2) {
            this.fragment.alarmVolume = "5";
        }
        if (index == 3) {
            this.fragment.alarmVolume = "10";
        }
        this.fragment.sirenSettingAlarmVolumeCurrentNumber.setLocalText(this.fragment.volumeLabel(this.fragment.alarmVolume));
    }

    /**
     * Dismissing the sheet, cancelled or not, leaves alarmVolume as it was.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }
}
