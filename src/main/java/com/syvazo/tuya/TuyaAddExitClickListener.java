/*
 * Dialog cancel handler that asks the fragment's delegate activity to remove all of its common
 * fragments, leaving the add flow in one step.
 */
package com.syvazo.tuya;

import com.syvazo.module.settting.ui.CommonDialogCancelListener;

class TuyaAddExitClickListener implements CommonDialogCancelListener {
    final TuyaAddFragment fragment;

    TuyaAddExitClickListener(TuyaAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.getDelegateActivity().removeAllCommonFragment();
    }
}
