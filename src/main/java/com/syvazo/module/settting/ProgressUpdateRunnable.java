/*
 * Moves both progress bars to one playback offset. The offset is captured at construction, so each
 * posted instance applies its own value.
 */
package com.syvazo.module.settting;

class ProgressUpdateRunnable implements Runnable {
    final XiaoHeiRecordPlayActivity activity;
    private final long position;

    ProgressUpdateRunnable(XiaoHeiRecordPlayActivity activity, long t) {
        this.activity = activity;
        this.position = t;
    }

    @Override
    public void run() {
        // The long offset is narrowed to int to fit setProgress. It is measured against the
        // duration that onCreate sets as each bar's max.
        activity.seekBar.setProgress((int) position);
        activity.seekBarFullscreen.setProgress((int) position);
    }
}
