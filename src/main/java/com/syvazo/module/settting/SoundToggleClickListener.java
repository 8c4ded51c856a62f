/*
 * Handles clicks on the full-screen volume button by setting both sound icons from the shared
 * muted flag and then inverting it. BarSoundToggleClickListener updates the same flag and icons.
 */
package com.syvazo.module.settting;

import android.view.View;

import com.syvazo.nova.R;

class SoundToggleClickListener implements View.OnClickListener {

    final XiaoHeiRecordPlayActivity activity;

    SoundToggleClickListener(XiaoHeiRecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The icons follow the flag's value before it flips. Starting from the initial false, a
        // click keeps the mute icon set in onCreate and leaves muted true.
        if (activity.muted) {
            activity.volumeFullscreenButton.setImageResource(R.drawable.icon_ipc_video_sounds);
            activity.barSoundButton.setImageResource(R.drawable.icon_ipc_video_sounds);
        } else {
            activity.volumeFullscreenButton.setImageResource(R.drawable.icon_ipc_video_mute);
            activity.barSoundButton.setImageResource(R.drawable.icon_ipc_video_mute);
        }
        activity.muted = !activity.muted;
    }
}
