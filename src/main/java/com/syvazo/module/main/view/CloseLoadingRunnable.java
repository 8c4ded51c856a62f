/*
 * Wraps the host activity's closeLoadingFragment call in a Runnable so the close can be handed
 * wherever a Runnable is accepted.
 */
package com.syvazo.module.main.view;

class CloseLoadingRunnable implements Runnable {
    final BaseMainActivity host;

    CloseLoadingRunnable(BaseMainActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.closeLoadingFragment();
    }
}
