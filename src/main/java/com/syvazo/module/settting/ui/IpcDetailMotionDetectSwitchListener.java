/*
 * Turns motion detection on or off by setting the enable flag in the cached motion-detect
 * parameters and sending them to the camera. When alarm parameters are loaded, the same 1 or 0 is
 * copied into their SD-recording flag and sent too.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class IpcDetailMotionDetectSwitchListener implements OnStateSwitchedListener {
  final IpcDetailSetting setting;

  IpcDetailMotionDetectSwitchListener(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void onStateSwitched(boolean isOn) {
      // Nothing is sent until the motion-detect parameters have been loaded, so a switch flip
      // before then does not reach the device.
      if (setting.mdparam != null) {
          if (isOn) {
              setting.mdparam.struArea.u32Enable = 1;
              setting.data.getCamera().sendIOCtrl(20738, setting.mdparam.parseContent());
              if (setting.alarmParam != null) {
                  setting.alarmParam.u32SDRec = 1;
                  setting.data.getCamera().sendIOCtrl(20744, setting.alarmParam.parseContent());
              }
          } else {
              setting.mdparam.struArea.u32Enable = 0;
              setting.data.getCamera().sendIOCtrl(20738, setting.mdparam.parseContent());
              if (setting.alarmParam != null) {
                  setting.alarmParam.u32SDRec = 0;
                  setting.data.getCamera().sendIOCtrl(20744, setting.alarmParam.parseContent());
              }
          }
      }
  }
}
