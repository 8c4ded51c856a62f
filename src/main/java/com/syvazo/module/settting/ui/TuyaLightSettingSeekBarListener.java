/*
 * Seek bar listener that does nothing while the bar moves. It calls publishLightSettings() on the
 * setting fragment once tracking stops, so each drag sends a single update.
 */
package com.syvazo.module.settting.ui;

import android.widget.SeekBar;

class TuyaLightSettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TuyaLightSettingagment fragment;

    TuyaLightSettingSeekBarListener(TuyaLightSettingagment settingagment) {
        this.fragment = settingagment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.publishLightSettings();
    }
}
