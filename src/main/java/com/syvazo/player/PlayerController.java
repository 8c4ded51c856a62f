/*
 * Wraps an optional PlayerControl so callers can drive playback, listening, talking, snapshots,
 * pan and zoom without checking for a player first. Each method delegates to the player set
 * through setPlayer. When none is set, each does nothing or returns false or null.
 */
package com.syvazo.player;

import android.graphics.Bitmap;

/**
 * 通过接口函数控制播放器状态的类
 */
public class PlayerController {
    private PlayerControl player;

    public PlayerControl getPlayer() {
        return player;
    }

    public void setPlayer(PlayerControl player) {
        this.player = player;
    }

    public void startPlay() {
        if (player == null) {
            return;
        }
        // Data is loaded before play is called, so callers need only this one call to start
        // playback.
        player.loadData();                                                                            // 加载数据
        player.play();                                                                                // 播放
    }

    public void pausePlay() {
        if (player == null) {
            return;
        }
        player.pausePlay();                                                                            // 暂停播放
    }

    public void resumePlay() {
        if (player == null) {
            return;
        }
        player.resumePlay();                                                                        // 继续播放
    }

    public void releasePlay() {
        if (player == null) {
            return;
        }
        // Destroys the player but keeps the reference, so later calls still reach it until
        // setPlayer replaces it.
        player.destory();                                                                            // 销毁播放器
    }

    public boolean isConnect() {
        // With no player the queries answer false, the same answer as an attached player that is
        // not connected, listening or talking.
        if (player == null) {
            return false;
        }
        return player.isConnect();
    }

    public boolean isListening() {
        if (player == null) {
            return false;
        }
        return player.isListening();
    }

    public boolean isTalking() {
        if (player == null) {
            return false;
        }
        return player.isTalking();
    }

    public void startListen() {
        if (player == null) {
            return;
        }
        player.startListen();
    }

    public void stopListen() {
        if (player == null) {
            return;
        }
        player.stopListen();
    }

    public void startTalk() {
        if (player == null) {
            return;
        }
        player.startTalk();
    }

    public void stopTalk() {
        if (player == null) {
            return;
        }
        player.stopTalk();
    }

    public Bitmap getSnapshot() {
        if (player == null) {
            return null;
        }
        return player.getSnapshot();
    }

    // 移动
    public void toMove(int direction) {
        // direction and type are passed through unchanged; their meaning is defined by the
        // PlayerControl implementation.
        if (player == null) {
            return;
        }
        player.move(direction);
    }

    // 放大或缩小
    public void toZoom(int type) {
        if (player == null) {
            return;
        }
        player.zoom(type);
    }

}
