/*
 * Starts deviceWarningFlashAnimator when run, without a visibility check. DeviceHintStopListener
 * posts it 170 ms after the device hint flash begins.
 */
package com.syvazo.module.user;

class DeviceHintStartRunnable implements Runnable {
    final DeviceHintStopListener listener;

    DeviceHintStartRunnable(DeviceHintStopListener devicehintstoplistener) {
        this.listener = devicehintstoplistener;
    }

    public void run() {
        listener.fragment.deviceWarningFlashAnimator.start();
    }
}
