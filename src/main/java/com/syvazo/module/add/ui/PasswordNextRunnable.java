/*
 * Task that clears all common fragments and then opens the device-name step for the same mode and
 * device id.
 */
package com.syvazo.module.add.ui;

class PasswordNextRunnable implements Runnable {
    final APStepDeivcePasswordFragment fragment;

    PasswordNextRunnable(APStepDeivcePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // mMode and deviceId are read when the task runs, not when it is created.
        this.fragment.getDelegateActivity().removeAllCommonFragment();
        this.fragment.getDelegateActivity().addCommonFragment(APStepDeviceNameFragment.newInstance(this.fragment.mMode, this.fragment.deviceId));
    }
}
