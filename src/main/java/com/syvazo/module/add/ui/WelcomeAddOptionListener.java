/*
 * Maps the welcome screen's add-device action sheet to three ways of adding a device. Row 0 opens
 * the AP setup step for the stored mode. Row 1 starts the scanner activity with is_add_device set,
 * using request code 502. Row 2 opens the system image picker on external images, using request
 * code 501.
 */
package com.syvazo.module.add.ui;

import android.content.Intent;
import android.provider.MediaStore;

import com.syvazo.module.settting.ui.ScannerActivity;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class WelcomeAddOptionListener implements ActionSheetListener {
    final WelcomeFragment fragment;
    private final int mode;

    WelcomeAddOptionListener(WelcomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        Intent intent;
        // Any index other than 0, 1 or 2 does nothing.
        if (index == 0) {
            this.fragment.getDelegateActivity().addCommonFragment(APStepFragment.newInstance(this.mode));
        } else if (index == 1) {
            // Rows 1 and 2 both set setNotNeedToLogin(true) before starting the activity. The
            // result comes back to the fragment's onActivityResult with code 502 or 501.
            this.fragment.getMainActivity().setNotNeedToLogin(true);
            intent = new Intent(this.fragment.getDelegateActivity(), ScannerActivity.class);
            intent.putExtra("is_add_device", true);
            this.fragment.startActivityForResult(intent, 502);
        } else if (index == 2) {
            this.fragment.getMainActivity().setNotNeedToLogin(true);
            intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            this.fragment.startActivityForResult(intent, 501);
        }

    }
}
