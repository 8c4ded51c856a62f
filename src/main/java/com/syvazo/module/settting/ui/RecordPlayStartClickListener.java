/*
 * When nothing is playing, starts record playback at the position held in activity.progress and
 * hides the play overlay.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import hsl.p2pipcam.nativecaller.DeviceSDK;

class RecordPlayStartClickListener implements View.OnClickListener
{
    final RecordPlayActivity activity;

    RecordPlayStartClickListener(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (!this.activity.isPlaying) {
            // The flag is set before the SDK call, so a second tap while playback starts finds
            // isPlaying true and does nothing.
            this.activity.isPlaying = true;
            DeviceSDK.startPlayRecord(this.activity.userId, this.activity.fileName, this.activity.progress);
            this.activity.resumePause.setVisibility(View.GONE);
        }
    }
}
