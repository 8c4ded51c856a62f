/*
 * Handles taps on the video view, the only path besides ResetProgressRunnable that clears a true
 * paused flag. When paused, it sends request 8195 built from playbackData with arguments 0 and 3,
 * then shows the resume/pause button again.
 */
package com.syvazo.module.settting;

import android.view.View;

import com.hichip.content.HiChipDefines;

class PlayClickListener implements View.OnClickListener {
    final XiaoHeiRecordPlayActivity activity;

    PlayClickListener(XiaoHeiRecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When paused is already false the tap does nothing, so repeated taps send no further
        // requests.
        if (activity.paused) {
            activity.paused = false;
            activity.myCamera.sendIOCtrl(8195,
                    HiChipDefines.HI_P2P_S_PB_PLAY_REQ.parseContent(0,
                            (short) 3,
                            activity.playbackData));
            activity.resumePauseButton.setVisibility(View.VISIBLE);
        }

    }
}
