/*
 * Keeps the brightness label in step with the bar and publishes the light settings only when the
 * user releases it.
 */
package com.syvazo.module.settting.ui;

import android.widget.SeekBar;

class TuyaLightBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TuyaLightSettingagment fragment;

    TuyaLightBrightnessSeekListener(TuyaLightSettingagment settingagment) {
        this.fragment = settingagment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        // Below 25, the bar is forced to 25 and the label shows 9%. Returning early skips the
        // general label update; the call made again with 25 produces the same 9%.
        if (i < 25) {
            fragment.tuyaLightBrightnessSeekbar.setProgress(25);
            fragment.tuyaLightBrightnessProgress.setLocalText("9%");
            return;
        }
        fragment.tuyaLightBrightnessProgress.setLocalText(((int) (i * 1.0 / 255.0 * 100.0)) + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Publishing on release sends one write per drag rather than one per step.
        fragment.publishLightSettings();
    }
}
