package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.nova.R;

/**
 * This toggles the same isAudioOn flag as RecordPlayMuteClickListener. Here the mute icon
 * follows a stop and the sounds icon follows a start.
 */
class RecordPlayVolumeClickListener implements View.OnClickListener
{
    final RecordPlayActivity activity;

    RecordPlayVolumeClickListener(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.isAudioOn) {
            this.activity.audioPlayer.AudioPlayStop();
            this.activity.resumePauseBtn.setImageResource(R.drawable.icon_ipc_video_mute);
            this.activity.volumeFullscreen.setImageResource(R.drawable.icon_ipc_video_mute);
        }
        else {
            this.activity.audioPlayer.AudioPlayStart();
            this.activity.resumePauseBtn.setImageResource(R.drawable.icon_ipc_video_sounds);
            this.activity.volumeFullscreen.setImageResource(R.drawable.icon_ipc_video_sounds);
        }
        // The flag is flipped after the branch, so the two listeners share one on/off state.
        this.activity.isAudioOn = !this.activity.isAudioOn;
    }
}
