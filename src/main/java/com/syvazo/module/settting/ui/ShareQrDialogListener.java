/*
 * Action-sheet listener that opens ShareQR with a time chosen by the pressed button; dismissing
 * the sheet does nothing.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class ShareQrDialogListener implements ActionSheetListener {
    final DeviceSettingFragment fragment;

    ShareQrDialogListener(DeviceSettingFragment deviceSettingFragment) {
        this.fragment = deviceSettingFragment;
    }

    @Override
    public void onDismiss(ActionSheet dialog, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet dialog, int index) {
        // Button 0 maps to 30, button 1 to 20, and any other index to 10, so index 2 gives 10.
        int time = index == 0 ? 30 : index == 1 ? 20 : 10;
        this.fragment.getDelegateActivity().addCommonFragment(ShareQR.newInstance(time));
    }
}
