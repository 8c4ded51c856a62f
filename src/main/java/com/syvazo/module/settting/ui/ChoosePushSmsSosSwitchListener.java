/*
 * Switch listener that copies the sms-sos toggle straight into the fragment's pushSetting; nothing
 * is sent or saved.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ChoosePushSmsSosSwitchListener implements OnStateSwitchedListener {
    final ChoosePushFragment fragment;

    ChoosePushSmsSosSwitchListener(ChoosePushFragment fragment){this.fragment=fragment;}

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.pushSetting.setSms_sos(isOn);
    }
}
