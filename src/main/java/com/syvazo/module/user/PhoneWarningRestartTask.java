/*
 * Restarts the phone warning flash only while the fragment is visible, which ends the 9-second
 * restart loop once the fragment is hidden.
 */
package com.syvazo.module.user;

class PhoneWarningRestartTask implements Runnable {
    final PhoneWarningRestartListener listener;

    PhoneWarningRestartTask(PhoneWarningRestartListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.fragment.isVisible()) {
            listener.fragment.phoneWarningFlashAnimator.start();
        }
    }
}
