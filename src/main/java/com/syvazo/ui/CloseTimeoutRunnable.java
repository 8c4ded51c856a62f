/*
 * Runnable that, when run, makes the settings fragment close its timeout loading screen through
 * closeTimeOutLoadinFramgmentWithErrorAlert.
 */
package com.syvazo.ui;

class CloseTimeoutRunnable implements Runnable {
    final IPCXiaoheiSettingFragment fragment;

    CloseTimeoutRunnable(IPCXiaoheiSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
    }
}
