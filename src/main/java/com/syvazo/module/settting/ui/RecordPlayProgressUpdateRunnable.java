/*
 * Sets both seek bars to activity.progress as it stands when run, so a value written earlier by
 * another step shows on both views.
 */
package com.syvazo.module.settting.ui;

class RecordPlayProgressUpdateRunnable implements Runnable
{
    final RecordPlayActivity activity;

    RecordPlayProgressUpdateRunnable(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.seekBar.setProgress(this.activity.progress);
        this.activity.seekBarFullscreen.setProgress(this.activity.progress);
    }
}
