/*
 * Switch listener that copies the sms-info toggle straight into the fragment's pushSetting;
 * nothing is sent or saved here.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ChoosePushSmsInfoSwitchListener implements OnStateSwitchedListener {
    final ChoosePushFragment fragment;

    ChoosePushSmsInfoSwitchListener(ChoosePushFragment fragment){this.fragment=fragment;}

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.pushSetting.setSms_info(isOn);
    }
}
