/*
 * Sets the motion detect switch on exactly when mdparam's area enable flag is 1. mdparam must not
 * be null when this runs.
 */
package com.syvazo.ui;

class UpdateMotionDetectRunnable implements Runnable{
    final IPCXiaoheiSettingFragment fragment;

    UpdateMotionDetectRunnable(IPCXiaoheiSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.motionDetectBtn.setOn(fragment.mdparam.struArea.u32Enable == 1 ? true :false);
    }
}
