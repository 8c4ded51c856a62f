/*
 * Hands each change of the motion-detection toggle to a new MotionArmRunnable thread.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class MotionSwitchListener implements OnStateSwitchedListener {
    final IPCSettingFragment fragment;

    MotionSwitchListener(IPCSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean checked) {
        // While the fragment is not connected, a toggle sends nothing and the callback is not
        // notified.
        if (this.fragment.connected) {
            new Thread(new MotionArmRunnable(this, checked)).start();
        }
    }
}
