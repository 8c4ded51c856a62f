/*
 * Lifecycle and connection events a player reports. CameraPlayer2 passes state code 0 or 3 to
 * onConnectFailed.
 */
package com.syvazo.player;

public interface PlayerCallback {

    void onPrePlay(boolean canPlay);
    void onPausePlay();
    void onResumePlay();
    void onDestory();
    void onConnectSuccess();
    void onConnecting();
    void onConnectFailed(int p);
    void onPlaying();

}
