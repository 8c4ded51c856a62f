/*
 * Sends the SD-card format command after confirmation, choosing the route by the device's IPC
 * type.
 */
package com.syvazo.module.settting.ui;

class IpcDetailFormatSdCardConfirmListener implements CommonDialogOkListener {
  final IpcDetailFormatSdCardClickListener parent;

  IpcDetailFormatSdCardConfirmListener(IpcDetailFormatSdCardClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onOkClick() {
      // Type 1 sends an IO-control command on the camera object; any other type makes the native
      // call on a new background thread.
      if (parent.setting.data.getIpcType() == 1) {
          parent.setting.data.getCamera().sendIOCtrl(28947, null);
      } else {
          new Thread(new IpcDetailFormatSdCardRunnable(this)).start();
      }
  }
}
