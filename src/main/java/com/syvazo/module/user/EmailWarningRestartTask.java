/*
 * Restarts the email warning flash only while the fragment is visible, which ends the 9-second
 * restart loop once the fragment is hidden.
 */
package com.syvazo.module.user;

class EmailWarningRestartTask implements Runnable {
    final EmailWarningRestartListener listener;

    EmailWarningRestartTask(EmailWarningRestartListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.fragment.isVisible()) {
            listener.fragment.emailWarningFlashAnimator.start();
        }
    }
}
