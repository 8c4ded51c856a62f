/*
 * Restarts the fragment's deviceWarningFlashAnimator when run, but only while the fragment is
 * still visible; otherwise the run does nothing.
 */
package com.syvazo.module.user;

class DeviceWarningRestartTask implements Runnable {
    final DeviceWarningRestartListener listener;

    DeviceWarningRestartTask(DeviceWarningRestartListener listener) {
        this.listener = listener;
    }

    public void run() {
        if (listener.fragment.isVisible()) {
            listener.fragment.deviceWarningFlashAnimator.start();
        }
    }
}
