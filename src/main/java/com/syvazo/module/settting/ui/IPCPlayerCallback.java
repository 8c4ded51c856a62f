/*
 * Relays player events to NewIPCFragment. Connect success and failure are posted to the UI thread
 * as ConnectSuccessRunnable and ConnectFailedRunnable. A playing event saves the player's snapshot
 * with the fragment's data when a snapshot is pending. The other events are ignored.
 */
package com.syvazo.module.settting.ui;

/**
 * Player callback in {@link NewIPCFragment}.
 */
class IPCPlayerCallback implements com.syvazo.player.PlayerCallback {
  final NewIPCFragment fragment;

  IPCPlayerCallback(NewIPCFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConnecting() {
  }

  @Override
public void onConnectSuccess() {
    fragment.runOnUiThread(new ConnectSuccessRunnable(this));
  }

  @Override
public void onConnectFailed(int state) {
    fragment.runOnUiThread(new ConnectFailedRunnable(this));
  }

  @Override
public void onPrePlay(boolean canPlay) {
  }

  @Override
public void onPlaying() {
    if (fragment.snapshotPending) {
      fragment.saveSnapshot(fragment.player.getSnapshot(), fragment.data);
    }
  }

  @Override
public void onPausePlay() {
  }

  @Override
public void onResumePlay() {
  }

  @Override
public void onDestory() {
  }
}
