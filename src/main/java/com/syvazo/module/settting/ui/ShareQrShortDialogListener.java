/*
 * Action-sheet listener that opens ShareQR with a time chosen by the pressed button, while
 * dismissal is ignored.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class ShareQrShortDialogListener implements ActionSheetListener {
    final DeviceSettingFragment fragment;

    ShareQrShortDialogListener(DeviceSettingFragment deviceSettingFragment) {
        this.fragment = deviceSettingFragment;
    }

    @Override
    public void onDismiss(ActionSheet dialog, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet dialog, int index) {
        // Index 0 gives 20; every other index, not just 1, gives 10.
        this.fragment.getDelegateActivity().addCommonFragment(ShareQR.newInstance(index == 0 ? 20 : 10));
    }
}
