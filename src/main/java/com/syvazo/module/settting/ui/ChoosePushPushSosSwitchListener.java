/*
 * Switch listener that copies the push-sos toggle straight into the fragment's pushSetting;
 * nothing is sent or saved here.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ChoosePushPushSosSwitchListener implements OnStateSwitchedListener {
    final ChoosePushFragment fragment;

    ChoosePushPushSosSwitchListener(ChoosePushFragment fragment){this.fragment=fragment;}

    @Override
    public void onStateSwitched(boolean isOn) {
        fragment.pushSetting.setPush_sos(isOn);
    }
}
