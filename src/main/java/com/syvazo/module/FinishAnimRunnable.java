/*
 * Forwards to the fragment's onFinishAnim; BaseFragment posts one shared instance through its
 * handler after enter animations.
 */
package com.syvazo.module;

class FinishAnimRunnable implements Runnable {
    final BaseFragment fragment;

    FinishAnimRunnable(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onFinishAnim();
    }
}
