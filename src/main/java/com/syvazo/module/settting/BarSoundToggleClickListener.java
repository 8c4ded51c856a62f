/*
 * Handles clicks on the bar sound button by setting both sound icons from the shared muted flag
 * and then inverting that flag. SoundToggleClickListener updates the same flag and icons.
 */
package com.syvazo.module.settting;

import android.view.View;

import com.syvazo.nova.R;

class BarSoundToggleClickListener implements View.OnClickListener {
    final XiaoHeiRecordPlayActivity activity;

    BarSoundToggleClickListener(XiaoHeiRecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The icons are chosen from the flag's value before it flips. Starting from the initial
        // false, a click shows the sounds icon and leaves muted true.
        if (activity.muted) {
            activity.barSoundButton.setImageResource(R.drawable.icon_ipc_video_mute);
            activity.volumeFullscreenButton.setImageResource(R.drawable.icon_ipc_video_mute);
        } else {
            activity.barSoundButton.setImageResource(R.drawable.icon_ipc_video_sounds);
            activity.volumeFullscreenButton.setImageResource(R.drawable.icon_ipc_video_sounds);
        }

        activity.muted = !activity.muted;

    }
}
