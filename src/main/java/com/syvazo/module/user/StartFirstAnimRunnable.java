/*
 * Starts the fragment's emailRingAnimator when run, without checking visibility before starting.
 */
package com.syvazo.module.user;

class StartFirstAnimRunnable implements Runnable {
    final UserZoneFragment fragment;

    StartFirstAnimRunnable(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void run() {
        fragment.emailRingAnimator.start();
    }
}
