/*
 * Copies activity.progress into both the portrait and fullscreen seek bars, reading progress when
 * the runnable runs rather than when it is created.
 */
package com.syvazo.module.settting.ui;

class RecordPlayProgressRefreshRunnable implements Runnable
{
    final RecordPlayActivity activity;

    RecordPlayProgressRefreshRunnable(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.seekBar.setProgress(this.activity.progress);
        this.activity.seekBarFullscreen.setProgress(this.activity.progress);
    }
}
