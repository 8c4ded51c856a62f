/*
 * Switch listener that copies the call-info toggle straight into the fragment's pushSetting;
 * nothing is sent or saved here.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ChoosePushCallInfoSwitchListener implements OnStateSwitchedListener {
    final ChoosePushFragment fragment;

    ChoosePushCallInfoSwitchListener(ChoosePushFragment fragment){this.fragment=fragment;}

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.pushSetting.setCall_info(isOn);
    }
}
