/*
 * Starts phoneWarningFlashAnimator when run, without a visibility check. PhoneHintStopListener
 * posts it 170 ms after the phone hint flash begins.
 */
package com.syvazo.module.user;

class PhoneHintStartRunnable implements Runnable {
    final PhoneHintStopListener listener;

    PhoneHintStartRunnable(PhoneHintStopListener phonehintstoplistener) {
        this.listener = phonehintstoplistener;
    }

    public void run() {
        listener.fragment.phoneWarningFlashAnimator.start();
    }
}
