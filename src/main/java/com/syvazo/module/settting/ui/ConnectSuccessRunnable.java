/*
 * Run on the UI thread after a successful player connection, it dismisses any progress dialog and
 * shows the control flipper so the camera controls appear.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class ConnectSuccessRunnable implements Runnable{
  final IPCPlayerCallback playerCallback;

  ConnectSuccessRunnable(IPCPlayerCallback playerCallback) {
    this.playerCallback = playerCallback;
  }

  @Override
  public void run() {
    if(playerCallback.fragment.progressDialog!=null)
      playerCallback.fragment.progressDialog.dismiss();
    playerCallback.fragment.ipcControlFlipper.setVisibility(View.VISIBLE);
  }
}
