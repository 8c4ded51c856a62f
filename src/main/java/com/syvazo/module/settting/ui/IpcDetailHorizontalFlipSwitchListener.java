package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

/**
 * Horizontal-flip switch. It stores the new state, then reapplies the flip settings.
 */
class IpcDetailHorizontalFlipSwitchListener implements OnStateSwitchedListener {
  final IpcDetailSetting setting;

  IpcDetailHorizontalFlipSwitchListener(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void onStateSwitched(boolean isOn) {
      // The two branches differ only in the stored value; applyFlip runs in both.
      if (isOn) {
          setting.horizontalFlip = true;
          setting.applyFlip();
      } else {
          setting.horizontalFlip = false;
          setting.applyFlip();
      }
  }
}
