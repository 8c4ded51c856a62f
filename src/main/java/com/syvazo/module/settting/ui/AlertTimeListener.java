/*
 * Stores the alert time picked in an action sheet on the siren settings fragment and shows it in
 * the alert time row.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class AlertTimeListener implements ActionSheetListener {
    final SirenSettingFragment fragment;

    AlertTimeListener(SirenSettingFragment sirenSettingFragment) {
        this.fragment = sirenSettingFragment;
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Row indexes start at zero but the stored value starts at one: index 0 stores "1" and
        // index 4 stores "5", and the label shows this raw number.
        this.fragment.alertTime = new StringBuilder(String.valueOf(index + 1)).toString();
        this.fragment.sirenSettingAlertTimeCurrentNumber.setLocalText(this.fragment.alertTime);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }
}
