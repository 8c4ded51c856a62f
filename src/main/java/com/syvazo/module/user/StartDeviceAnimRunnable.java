/*
 * Starts deviceRingAnimator on the fragment when run, without first checking whether the fragment
 * is still visible.
 */
package com.syvazo.module.user;

class StartDeviceAnimRunnable implements Runnable {
    final UserZoneFragment fragment;

    StartDeviceAnimRunnable(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void run() {
        fragment.i("start deviceanim");
        fragment.deviceRingAnimator.start();
    }
}
