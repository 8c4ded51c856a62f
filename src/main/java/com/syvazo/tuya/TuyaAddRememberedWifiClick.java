/*
 * Reads the saved SSID and password from preferences under the two remember_wifi keys and passes
 * them unchanged to the fragment's toAddTuya routine when the dialog's cancel button is pressed.
 */
package com.syvazo.tuya;

import com.syvazo.util.PreferenceUtils;
import com.syvazo.module.settting.ui.CommonDialogCancelListener;

//使用记住的wifi重新添加
class TuyaAddRememberedWifiClick implements CommonDialogCancelListener {
    final TuyaAddFragment fragment;

    TuyaAddRememberedWifiClick(TuyaAddFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick() {
        String ssid = PreferenceUtils.SGet("remember_wifi");
        String password = PreferenceUtils.SGet("remember_wifi_password");
        fragment.toAddTuya(ssid, password);
    }
}
