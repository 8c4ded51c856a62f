/*
 * Switch listener that copies the call-sys toggle straight into the fragment's pushSetting;
 * nothing is sent or saved here.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ChoosePushCallSysSwitchListener implements OnStateSwitchedListener {
    final ChoosePushFragment fragment;

    ChoosePushCallSysSwitchListener(ChoosePushFragment fragment){this.fragment=fragment;}

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.pushSetting.setCall_sys(isOn);
    }
}
