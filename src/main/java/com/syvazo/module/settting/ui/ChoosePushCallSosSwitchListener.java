/*
 * Switch listener that copies the call-sos toggle straight into the fragment's pushSetting;
 * nothing is sent or saved here.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ChoosePushCallSosSwitchListener implements OnStateSwitchedListener {
    final ChoosePushFragment fragment;

    ChoosePushCallSosSwitchListener(ChoosePushFragment fragment){this.fragment=fragment;}

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.pushSetting.setCall_sos(isOn);
    }
}
