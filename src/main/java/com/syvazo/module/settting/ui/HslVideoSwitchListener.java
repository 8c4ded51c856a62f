/*
 * Reacts to the alarm switch on the video screen by sending the new armed state to the camera.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class HslVideoSwitchListener implements OnStateSwitchedListener {
    final HslVidoFragment fragment;

    HslVideoSwitchListener(HslVidoFragment hslVidoFragment) {
        this.fragment = hslVidoFragment;
    }

    @Override
    public void onStateSwitched(boolean armed) {
        // A new thread per toggle keeps the JSON edits and native call off the caller's thread.
        new Thread(new AlarmSchedulePushTask(this, armed)).start();
    }
}
