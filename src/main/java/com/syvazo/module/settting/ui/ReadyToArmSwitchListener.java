/*
 * Passes each on or off change of the switch to the fragment's setReadyToArm, with the new state
 * as isOn.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class ReadyToArmSwitchListener implements OnStateSwitchedListener {
	final ReadyToArmSettingFragment fragment;

	ReadyToArmSwitchListener(ReadyToArmSettingFragment receiver) {
		this.fragment = receiver;
	}

	@Override
	public void onStateSwitched(boolean isOn) {
		this.fragment.setReadyToArm(isOn);
	}
}
