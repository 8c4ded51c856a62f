package com.syvazo.module.user;

class VideoRestartTask implements Runnable {
    final VideoRestartOnStopListener listener;

    VideoRestartTask(VideoRestartOnStopListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Restarts only while the fragment is visible. Once it is hidden, the flash loop ends.
        if (listener.fragment.isVisible()) {
            listener.fragment.emailWarningFlashAnimator.start();
        }
    }
}
