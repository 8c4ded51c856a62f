/*
 * Brightness slider handler for TuyaWhiteModeFragment. Each progress change updates the percent
 * label and calls updatePercentPosition, and releasing the thumb publishes the brightness.
 */
package com.syvazo.module.settting.ui;

import android.widget.SeekBar;

import com.syvazo.util.Logger;

class WhiteBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TuyaWhiteModeFragment whiteFragment;

    WhiteBrightnessSeekListener(TuyaWhiteModeFragment whiteModeFragment) {
        whiteFragment = whiteModeFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        Logger.d(whiteFragment.TAG, "onProgressChanged");
        // Progress below 25 snaps back to 25 and shows 9%, which is 25/255*100 = 9.8 truncated.
        // Above that, 128 gives 50.19, shown as 50%.
        if (i < 25) {
            seekBar.setProgress(25);
            whiteFragment.tvSeekBarPercent.setText("9%");
        } else {
            whiteFragment.tvSeekBarPercent.setText((int)(i * 1.0/255*100) + "%");
        }
        whiteFragment.updatePercentPosition();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Logger.d(whiteFragment.TAG, "onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Logger.d(whiteFragment.TAG, "onStopTrackingTouch");
        whiteFragment.publishBrightness();
    }
}
