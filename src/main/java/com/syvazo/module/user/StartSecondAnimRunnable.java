/*
 * Starts the fragment's phoneRingAnimator when run, without checking visibility before starting.
 */
package com.syvazo.module.user;

class StartSecondAnimRunnable implements Runnable {
    final UserZoneFragment fragment;

    StartSecondAnimRunnable(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void run() {
        fragment.phoneRingAnimator.start();
    }
}
