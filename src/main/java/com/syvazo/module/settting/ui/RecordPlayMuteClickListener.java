/*
 * Each tap turns record audio on or off. Depending on activity.isAudioOn it stops or starts
 * audioPlayer, sets the same icon on volumeFullscreen and resumePauseBtn, and then flips the flag.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.nova.R;

class RecordPlayMuteClickListener implements View.OnClickListener
{
    final RecordPlayActivity activity;

    RecordPlayMuteClickListener(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        // isAudioOn true means audio was started, so this click stops it.
        if (this.activity.isAudioOn)
        {
            this.activity.audioPlayer.AudioPlayStop();
            this.activity.volumeFullscreen.setImageResource(R.drawable.icon_ipc_video_sounds);
            this.activity.resumePauseBtn.setImageResource(R.drawable.icon_ipc_video_sounds);
        }
        else
        {
            this.activity.audioPlayer.AudioPlayStart();
            this.activity.volumeFullscreen.setImageResource(R.drawable.icon_ipc_video_mute);
            this.activity.resumePauseBtn.setImageResource(R.drawable.icon_ipc_video_mute);
        }
        // The flag is flipped after the player call, so it names the state this tap just set.
        // RecordPlayVolumeClickListener toggles the same flag, which keeps taps on either control
        // in step.
        this.activity.isAudioOn = !this.activity.isAudioOn;
    }
}
