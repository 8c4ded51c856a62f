/*
 * Stops the record and the stream in DeviceSDK, clears buffered data and stops audio. It then
 * returns the player screen to idle: progress at zero, the play overlay shown and clickable, and
 * isPlaying cleared. The steps are the same as RecordPlayDismissRunnable without closing the
 * loading dialog.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import hsl.p2pipcam.nativecaller.DeviceSDK;

class RecordPlayResetTask implements Runnable
{
    final RecordPlayActivity activity;

    RecordPlayResetTask(RecordPlayActivity activity) {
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
