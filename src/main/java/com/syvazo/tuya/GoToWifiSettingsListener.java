/*
 * Dialog OK handler that opens the system Wi-Fi settings screen by starting an activity from the
 * fragment it was given.
 */
package com.syvazo.tuya;

import android.content.Intent;
import android.provider.Settings;

import com.syvazo.module.settting.ui.CommonDialogOkListener;

class GoToWifiSettingsListener implements CommonDialogOkListener {
    final TuyaAddFragment fragment;

    GoToWifiSettingsListener(TuyaAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

    }
}
