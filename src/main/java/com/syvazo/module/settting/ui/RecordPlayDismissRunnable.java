/*
 * Tears down record playback and resets the player screen. It closes the loading dialog that
 * RecordPlayLoadingRunnable opened, stops the record and the stream in DeviceSDK, clears the
 * buffer, stops audio and rewinds progress to zero.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import hsl.p2pipcam.nativecaller.DeviceSDK;

class RecordPlayDismissRunnable implements Runnable
{
    final RecordPlayActivity activity;

    RecordPlayDismissRunnable(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The null check lets this run whether or not the loading dialog was shown, and nulling
        // the field keeps a later run from dismissing it a second time.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
            this.activity.progressDialog = null;
        }
        DeviceSDK.stopPlayRecord(this.activity.userId, this.activity.fileName);
        this.activity.customBuffer.ClearAll();
        this.activity.audioPlayer.AudioPlayStop();
        // Zeroing progress means the next RecordPlayStartClickListener tap passes 0 to
        // startPlayRecord and starts playback from the beginning.
        this.activity.progress = 0;
        this.activity.seekBar.setProgress(this.activity.progress);
        this.activity.seekBarFullscreen.setProgress(this.activity.progress);
        this.activity.resumePause.setVisibility(View.VISIBLE);
        this.activity.resumePause.setClickable(true);
        // Clearing isPlaying reopens the guard in RecordPlayStartClickListener.
        this.activity.isPlaying = false;

        DeviceSDK.stopPlayStream(this.activity.userId);
    }
}
