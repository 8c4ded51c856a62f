/*
 * Action-sheet handler that sets the LAN fragment's lanMode from the picked row and then refreshes
 * the mode views.
 */
package com.syvazo.module.add.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class LanModeDialogListener implements ActionSheetListener {
    final APStepThreeLanFragment fragment;

    LanModeDialogListener(APStepThreeLanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Row 0 maps to lanMode 1, and any other index (for example 1) maps to 0. Dismissing the
        // sheet changes nothing.
        if (index == 0) {
            this.fragment.lanMode = 1;
        } else {
            this.fragment.lanMode = 0;
        }

        this.fragment.updateLanModeViews();
    }
}
