/*
 * Fully stops playback: it ends the record and the stream in DeviceSDK, clears the buffer and
 * stops audio. It then resets progress to zero on both seek bars, shows a clickable play overlay
 * and clears isPlaying, the same steps as RecordPlayResetTask.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import hsl.p2pipcam.nativecaller.DeviceSDK;

class RecordPlayStopTask implements Runnable
{
    final RecordPlayActivity activity;

    RecordPlayStopTask(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DeviceSDK.stopPlayRecord(this.activity.userId, this.activity.fileName);
        this.activity.customBuffer.ClearAll();
        this.activity.audioPlayer.AudioPlayStop();
        this.activity.progress = 0;
        this.activity.seekBar.setProgress(this.activity.progress);
        this.activity.seekBarFullscreen.setProgress(this.activity.progress);
        this.activity.resumePause.setVisibility(View.VISIBLE);
        this.activity.resumePause.setClickable(true);
        this.activity.isPlaying = false;
        DeviceSDK.stopPlayStream(this.activity.userId);
    }
}
