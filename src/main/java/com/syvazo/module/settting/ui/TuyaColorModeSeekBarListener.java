/*
 * Drives the colour-mode brightness bar. Every progress change updates the percentage label and
 * the seek bar position. Releasing the bar applies its value as the picker's mask and sends the
 * selected colour again.
 */
package com.syvazo.module.settting.ui;

import android.widget.SeekBar;

import com.syvazo.util.Logger;

class TuyaColorModeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TuyaColorModeFragment fragment;

    TuyaColorModeSeekBarListener(TuyaColorModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.d(TuyaColorModeFragment.TAG, "点击了seekBar, progress is " + progress);
        // Progress below 25 is raised to 25, which calls this method again with 25. The label's 9%
        // matches 25 / 255 * 100 = 9.8, truncated.
        if (progress < 25) {
            seekBar.setProgress(25);
            fragment.tvSeekBarPercent.setText("9%");
        } else {
            // Maps 0–255 to a truncated percent: 128 gives 50%, and 255 gives 100%.
            fragment.tvSeekBarPercent.setText(((int) (progress * 1.0 / 255.0 * 100.0)) + "%");
        }
        fragment.updateSeekBarPosition();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Logger.d(TuyaColorModeFragment.TAG, "onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Logger.d(TuyaColorModeFragment.TAG, "onStopTrackingTouch");
        fragment.colorPickerView.setMask(seekBar.getProgress());
        fragment.setColor(fragment.selectedColor);
    }
}
