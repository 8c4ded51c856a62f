/*
 * Switch listener that copies the sms-sys toggle straight into the fragment's pushSetting; nothing
 * is sent or saved.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ChoosePushSmsSysSwitchListener implements OnStateSwitchedListener {
    final ChoosePushFragment fragment;

    ChoosePushSmsSysSwitchListener(ChoosePushFragment fragment){this.fragment=fragment;}

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.pushSetting.setSms_sys(isOn);
    }
}
