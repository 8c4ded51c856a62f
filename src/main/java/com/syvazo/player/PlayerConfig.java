/*
 * Fluent holder of the callback, IPCData, activity and MyLiveViewGLMonitor. The CameraPlayer2
 * constructor copies these once, so changing the config afterwards does not affect an existing
 * player. Setters return this so they chain.
 */
package com.syvazo.player;

import android.app.Activity;

import com.syvazo.model.IPCData;

public class PlayerConfig {


    private PlayerCallback playerCallback;
    private IPCData data;
    private Activity activity;
    private MyLiveViewGLMonitor liveView;

    public PlayerCallback getPlayerCallBack() {
        return playerCallback;
    }

    public PlayerConfig setPlayerCallBack(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
        return this;
    }
    public IPCData getData() {
        return data;
    }

    public PlayerConfig setData(IPCData data) {
        this.data = data;
        return this;
    }


    public Activity getActivity() {
        return activity;
    }

    public PlayerConfig setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }


    /**
     * The view set here becomes the camera's live-show monitor when CameraPlayer2.loadData runs.
     */
    public PlayerConfig bindPlayView(MyLiveViewGLMonitor liveView){
        this.liveView=liveView;
        return this;
    }

    public MyLiveViewGLMonitor getView(){
        return liveView;
    }




}
