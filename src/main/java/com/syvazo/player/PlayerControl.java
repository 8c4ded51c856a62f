package com.syvazo.player;

import android.graphics.Bitmap;

/**
 * In CameraPlayer2, move accepts 0, 2, 4 or 6 and zoom accepts 8 or 9. Other values send nothing.
 */
public interface PlayerControl {


    /**
     * CameraPlayer2 sets its camera here, so this must run before any other control call.
     */
    void loadData();

    /**
     * 开始播放
     */
    void play();

    /**
     * 暂停播放
     */
    void pausePlay();

    /**
     * 恢复播放
     */
    void resumePlay();


    /**
     * 销毁播放器
     */
    void destory();

    /**
     * 开始监听 注意权限
     */
    void startListen();

    /**
     * 开始对讲 注意权限
     */
    void startTalk();

    /**
     * 停止监听
     */
    void stopListen();

    /**
     * 停止对讲
     */
    void stopTalk();

    /**
     * 控制移动
     */
    void move(int position);

    /**
     * 控制变焦
     */
    void zoom(int position);

    /**
     * 是否连接
     */
    boolean isConnect();

    /**
     * 是否监听
     */
    boolean isListening();

    /**
     * 是否对讲
     */
    boolean isTalking();

    /**
     * 获取快照
     */
    Bitmap getSnapshot();
}
