/*
 * Opens the system Wi-Fi settings screen from the fragment's delegate activity on click, using an
 * intent that carries only the settings action.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.provider.Settings;

class TiggleDeviceWifiSettingsListener implements SimpleClickCallback {
    final TiggleDeviceFragment fragment;

    TiggleDeviceWifiSettingsListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(
                Settings.ACTION_WIFI_SETTINGS);
        fragment.getDelegateActivity().startActivity(intent);
    }
}
