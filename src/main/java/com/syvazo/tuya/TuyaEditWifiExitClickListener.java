/*
 * Dialog cancel handler that asks the Wi-Fi edit fragment's delegate activity to remove all of its
 * common fragments, leaving the flow in one step.
 */
package com.syvazo.tuya;

import com.syvazo.module.settting.ui.CommonDialogCancelListener;

class TuyaEditWifiExitClickListener implements CommonDialogCancelListener {
    final TuyaEditWifiFragment fragment;

    TuyaEditWifiExitClickListener(TuyaEditWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.getDelegateActivity().removeAllCommonFragment();
    }
}
