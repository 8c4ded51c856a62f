/*
 * Turns a switch's on or off state into camera commands. It writes 1 or 0 into the fragment's
 * Mdparam and AlarmParam objects and sends each object's parseContent bytes through the camera's
 * sendIOCtrl.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class MotionDetectSwitchListener implements OnStateSwitchedListener {
    final XiaoHeiVidoFragment fragment;

    MotionDetectSwitchListener(XiaoHeiVidoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean isEnabel) {
        // Without an Mdparam nothing is sent at all, not even the AlarmParam update.
        if (this.fragment.data.getMdparam() != null) {
            if (isEnabel) {
                this.fragment.data.getMdparam().struArea.u32Enable = 1;
                // The area setting is sent before the AlarmParam one, and the AlarmParam step is
                // skipped when that object is null.
                this.fragment.data.getCamera().sendIOCtrl(20738, this.fragment.data.getMdparam().parseContent());
                if (this.fragment.data.getAlarmParam() != null) {
                    this.fragment.data.getAlarmParam().u32SDRec = 1;
                    this.fragment.data.getCamera().sendIOCtrl(20744, this.fragment.data.getAlarmParam().parseContent());
                    return;
                }
                return;
            }
            // Switched off, the code makes the same two sends with 0 in place of 1.
            this.fragment.data.getMdparam().struArea.u32Enable = 0;
            this.fragment.data.getCamera().sendIOCtrl(20738, this.fragment.data.getMdparam().parseContent());
            if (this.fragment.data.getAlarmParam() != null) {
                this.fragment.data.getAlarmParam().u32SDRec = 0;
                this.fragment.data.getCamera().sendIOCtrl(20744, this.fragment.data.getAlarmParam().parseContent());
            }
        }
    }
}
