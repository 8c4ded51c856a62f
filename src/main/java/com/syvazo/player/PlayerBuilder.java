/*
 * Fluent builder that collects the callback, IPCData, activity and GLSurfaceView for a
 * CameraPlayer. build hands the builder itself to the CameraPlayer constructor, which reads the
 * values back through the getters. Each setter returns this so calls chain, and unset values stay
 * null.
 */
package com.syvazo.player;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.syvazo.model.IPCData;

public class PlayerBuilder {


    private PlayerCallback playerCallback;
    private IPCData data;
    private Activity activity;
    private GLSurfaceView playView;

    public PlayerCallback getPlayerCallBack() {
        return playerCallback;
    }

    public PlayerBuilder setPlayerCallBack(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
        return this;
    }
    public IPCData getData() {
        return data;
    }

    public PlayerBuilder setData(IPCData data) {
        this.data = data;
        return this;
    }





    public Activity getActivity() {
        return activity;
    }

    public PlayerBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }


    public  PlayerBuilder bindPlayView(GLSurfaceView playView){
        this.playView=playView;
        return this;
    }

    public GLSurfaceView getView(){
        return playView;
    }


    /**
     * 创建播放器
     */
    public CameraPlayer build() {
        // Each call creates a new player from the builder's current values.
        return new CameraPlayer(this);
    }

}
