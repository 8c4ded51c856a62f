/*
 * OK-button listener for a common dialog on the Wi-Fi edit screen; pressing OK tells the fragment
 * to remove itself.
 */
package com.syvazo.tuya;

import com.syvazo.module.settting.ui.CommonDialogOkListener;

class TuyaEditWifiOkClickListener implements CommonDialogOkListener {
    final TuyaEditWifiFragment fragment;

    TuyaEditWifiOkClickListener(TuyaEditWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.removeSelf();
    }
}
