/*
 * Runs when a siren settings load times out: clears the pending messageid and closes the loader.
 */
package com.syvazo.module.settting.ui;

class LoadTimeoutRunnable implements Runnable {
    final SirenSettingFragment fragment;

    LoadTimeoutRunnable(SirenSettingFragment sirenSettingFragment) {
        this.fragment = sirenSettingFragment;
    }

    @Override
    public void run() {
        this.fragment.messageid = "";
        this.fragment.closeLoadingFragment();
        // The error toast is skipped once the fragment is no longer attached.
        if (this.fragment.isAdded()) {
            this.fragment.showErrorToast();
        }
    }
}
