/*
 * Handles the resume/pause button, acting only after the 28951 reply has set playbackData and
 * ctrlDataReady. The paused and playbackEnded flags decide among three outcomes: restart, send a
 * request, or do nothing.
 */
package com.syvazo.module.settting;

import android.view.View;

import com.hichip.content.HiChipDefines;

class ResumeClickListener implements View.OnClickListener {
    final XiaoHeiRecordPlayActivity activity;

    ResumeClickListener(XiaoHeiRecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.ctrlDataReady) {
            // After ShowStoppedRunnable marks the end, a click restarts playback from
            // playbackData's start time. This sets paused to true and hides the button until a
            // video tap or reset brings it back.
            if (activity.playbackEnded) {
                activity.playbackEnded = false;
                activity.paused = true;
                activity.resumePauseButton.setVisibility(View.GONE);
                activity.myCamera.startPlayback(new HiChipDefines.STimeDay(activity.playbackData, 0), activity.glMonitor);
            } else if (!activity.paused) {
                activity.paused = true;

                activity.myCamera.sendIOCtrl(8195,
                        HiChipDefines.HI_P2P_S_PB_PLAY_REQ.parseContent(0,
                                (short) 3, activity.playbackData));
                activity.resumePauseButton.setVisibility(View.GONE);
            }
        }
    }
}
