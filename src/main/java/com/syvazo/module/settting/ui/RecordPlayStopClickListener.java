/*
 * Pauses record playback. When playing, it clears isPlaying, stops the record, audio and buffer,
 * and shows the play overlay again.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import hsl.p2pipcam.nativecaller.DeviceSDK;

class RecordPlayStopClickListener implements View.OnClickListener
{
    final RecordPlayActivity activity;

    RecordPlayStopClickListener(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.isPlaying) {
            // progress is left as it is, so the next RecordPlayStartClickListener tap resumes from
            // that position; the reset and stop tasks set it to zero instead.
            this.activity.isPlaying = false;
            DeviceSDK.stopPlayRecord(this.activity.userId, this.activity.fileName);
            this.activity.audioPlayer.AudioPlayStop();
            this.activity.customBuffer.ClearAll();
            // Shows the play overlay again.
            this.activity.resumePause.setVisibility(View.VISIBLE);
        }
    }
}
