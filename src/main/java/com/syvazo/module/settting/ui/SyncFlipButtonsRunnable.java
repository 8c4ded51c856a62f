/*
 * Copies the fragment's horizontalFlip and verticalFlip flags onto their two toggle buttons,
 * overwriting whatever state the buttons showed.
 */
package com.syvazo.module.settting.ui;

class SyncFlipButtonsRunnable implements Runnable {
    final IPCFragment fragment;

    SyncFlipButtonsRunnable(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.horizontalFlipBtn.setOn(this.fragment.horizontalFlip);
        this.fragment.verticalFlipBtn.setOn(this.fragment.verticalFlip);
    }
}
