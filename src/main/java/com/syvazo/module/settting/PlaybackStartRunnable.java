/*
 * Starts camera playback at the time in playbackData, rendering into glMonitor. The activity posts
 * this once the 28951 reply has chosen playbackData.
 */
package com.syvazo.module.settting;

import com.hichip.content.HiChipDefines;

class PlaybackStartRunnable implements Runnable {
    final XiaoHeiRecordPlayActivity activity;

    PlaybackStartRunnable(XiaoHeiRecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.myCamera.startPlayback(new HiChipDefines.STimeDay(activity.playbackData, 0), activity.glMonitor);
    }
}
