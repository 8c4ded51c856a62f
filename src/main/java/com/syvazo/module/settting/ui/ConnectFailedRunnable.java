/*
 * Posted to the UI thread by IPCPlayerCallback when the player fails to connect, it dismisses the
 * fragment's progress dialog if one exists.
 */
package com.syvazo.module.settting.ui;

class ConnectFailedRunnable implements Runnable{
  final IPCPlayerCallback playerCallback;

  ConnectFailedRunnable(IPCPlayerCallback playerCallback) {
    this.playerCallback = playerCallback;
  }

  @Override
  public void run() {
    if(playerCallback.fragment.progressDialog!=null)
      playerCallback.fragment.progressDialog.dismiss();
  }
}
