/*
 * Starts the fragment's passwordRingAnimator when run, without checking visibility before
 * starting.
 */
package com.syvazo.module.user;

class StartThirdAnimRunnable implements Runnable {
    final UserZoneFragment fragment;

    StartThirdAnimRunnable(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void run() {
        fragment.passwordRingAnimator.start();
    }
}
