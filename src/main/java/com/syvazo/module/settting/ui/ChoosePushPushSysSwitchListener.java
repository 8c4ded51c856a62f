/*
 * Switch listener that copies the push-sys toggle straight into the fragment's pushSetting;
 * nothing is sent or saved here.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ChoosePushPushSysSwitchListener implements OnStateSwitchedListener {
    final ChoosePushFragment fragment;

    ChoosePushPushSysSwitchListener(ChoosePushFragment fragment){this.fragment=fragment;}

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.pushSetting.setPush_sys(isOn);
    }
}
