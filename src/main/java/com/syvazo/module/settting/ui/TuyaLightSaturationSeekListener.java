/*
 * Shows saturation as a truncated percentage of 255 while the bar moves, and publishes the light
 * settings only when the user lets go.
 */
package com.syvazo.module.settting.ui;

import android.widget.SeekBar;

class TuyaLightSaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TuyaLightSettingagment fragment;

    TuyaLightSaturationSeekListener(TuyaLightSettingagment settingagment) {
        this.fragment = settingagment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Unlike brightness, there is no lower bound: 0 shows 0%, and 51 shows 20%.
        fragment.tuyaLightSaturationProgress.setLocalText(((int) (i * 1.0 / 255.0 * 100.0)) + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.publishLightSettings();
    }
}
