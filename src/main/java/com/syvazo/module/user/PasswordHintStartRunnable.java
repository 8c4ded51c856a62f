/*
 * Starts flayWarningFlashAnimator when run, without a visibility check. PasswordHintStopListener
 * posts it 170 ms after the password hint flash begins.
 */
package com.syvazo.module.user;

class PasswordHintStartRunnable implements Runnable {
    final PasswordHintStopListener listener;

    PasswordHintStartRunnable(PasswordHintStopListener passwordhintstoplistener) {
        this.listener = passwordhintstoplistener;
    }

    public void run() {
        listener.fragment.flayWarningFlashAnimator.start();
    }
}
