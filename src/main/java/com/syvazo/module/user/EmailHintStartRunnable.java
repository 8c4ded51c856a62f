/*
 * Starts emailWarningFlashAnimator when run. EmailHintStopListener posts it 170 ms after the email
 * hint flash begins.
 */
package com.syvazo.module.user;

class EmailHintStartRunnable implements Runnable {
    final EmailHintStopListener listener;

    EmailHintStartRunnable(EmailHintStopListener emailhintstoplistener) {
        this.listener = emailhintstoplistener;
    }

    public void run() {
        listener.fragment.emailWarningFlashAnimator.start();
    }
}
