package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

/**
 * Vertical-flip switch. It stores the new state, then reapplies the flip settings.
 */
class IpcDetailVerticalFlipSwitchListener implements OnStateSwitchedListener {
  final IpcDetailSetting setting;

  IpcDetailVerticalFlipSwitchListener(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void onStateSwitched(boolean isOn) {
      // The two branches differ only in the stored value; applyFlip runs in both.
      if (isOn) {
          setting.verticalFlip = true;
          setting.applyFlip();
      } else {
          setting.verticalFlip = false;
          setting.applyFlip();
      }
  }
}
