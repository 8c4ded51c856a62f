/*
 * Turns motion detection on or off by setting the area enable flag in mdparam and sending it with
 * command 0x5102. When alarmParam is loaded, the same value goes into its SD recording flag, sent
 * with 0x5108.
 */
package com.syvazo.ui;

class MotionDetectSwitchListener implements OnStateSwitchedListener {
    final IPCXiaoheiSettingFragment fragment;

    MotionDetectSwitchListener(IPCXiaoheiSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean isOn) {
        // While mdparam is still null, the switch does nothing and no command is sent.
        if (fragment.mdparam != null)
            if (isOn){
                fragment.mdparam.struArea.u32Enable = (1);
                fragment.data.getCamera().sendIOCtrl(0x5102, fragment.mdparam.parseContent());
                // alarmParam can be null on its own, and then only the motion command goes out.
                if (fragment.alarmParam != null) {
                    fragment.alarmParam.u32SDRec = (1);
                    fragment.data.getCamera().sendIOCtrl(0x5108, fragment.alarmParam.parseContent());
                }
            }else {
                fragment.mdparam.struArea.u32Enable = (0);
                fragment.data.getCamera().sendIOCtrl(0x5102, fragment.mdparam.parseContent());
                if (fragment.alarmParam != null) {
                    fragment.alarmParam.u32SDRec = (0);
                    fragment.data.getCamera().sendIOCtrl(0x5108, fragment.alarmParam.parseContent());
                }
            }
    }
}
