/*
 * Drives one HiChip camera for a player screen. loadData builds or reuses the camera and wires the
 * listeners and live view, play connects or starts the stream, and destory tears it all down.
 * Session state changes arrive through receiveSessionState, which starts the live show when the
 * state reaches 4 and reports progress to the PlayerCallback. IO control replies arrive through
 * receiveIOCtrlData and are posted to CameraMessageHandler. loadData must run before any method
 * that uses the camera field.
 */
package com.syvazo.player;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.syvazo.model.IPCData;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.Logger;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.callback.ICameraPlayStateCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;

import org.json.JSONObject;

public class CameraPlayer2 implements PlayerControl, ICameraIOSessionCallback, ICameraPlayStateCallback {


    /**
     * Set by loadData and null until then.
     */
    private MyCamera camera;
    /**
     * These local flags let start and stop calls reach the camera only when the state changes, so
     * calling startListen twice sends one startListening.
     */
    private boolean isListening=false;
    private boolean talking=false;
    private Handler handler;
    private MyLiveViewGLMonitor liveView;
    private Activity mActivity;
    private PlayerCallback playerCallback;
    private IPCData data;


    public CameraPlayer2(PlayerConfig config) {
        // The handler is created here, so IO replies are handled on the thread that constructs the
        // player.
        handler= new CameraMessageHandler(this);
        this.mActivity = config.getActivity();
        this.playerCallback = config.getPlayerCallBack();
        this.data = config.getData();
        this.liveView = config.getView();
    }

    private void log(String str){
        Logger.i("xiaoheiplayer",str);
    }

    @Override
    public void loadData() {

        try {
            // With no ready camera, the key is parsed as JSON and its pid, user and password build
            // a new MyCamera. Only cameras built this way are disconnected by destory.
            if (data.getCamera() == null) {
                JSONObject jsonObject = new JSONObject(data.getKey());
                String did = JsonUtils.getString(jsonObject, "pid");
                String user = JsonUtils.getString(jsonObject, "user");
                String pwd = JsonUtils.getString(jsonObject, "password");
                this.camera = new MyCamera(did, user, pwd);
            } else {
                this.camera = data.getCamera();
            }
            camera.registerIOSessionListener(CameraPlayer2.this);
            camera.registerPlayStateListener(CameraPlayer2.this);
            liveView.setCamera(camera);
            camera.setLiveShowMonitor(liveView);

        } catch (Exception e) {

        }

    }

    @Override
    public void startListen() {
        if(!isListening){
        camera.startListening();
        isListening=true;}
    }

    @Override
    public void startTalk() {
        if(!talking){
        camera.startTalk();
        talking=true;
        }

    }

    @Override
    public void stopListen() {
        if(isListening){
        camera.stopListening();
        isListening=false;
        }
    }

    @Override
    public void stopTalk() {
        if (talking) {
            camera.stopTalk();
            talking = false;
        }
    }

    @Override
    public boolean isConnect() {


        // 4 is the same state that receiveSessionState treats as connected and that play checks
        // before starting the live show.
        return camera.getConnectState() == 4;
    }

    @Override
    public boolean isListening() {
        return isListening;
    }

    @Override
    public boolean isTalking() {
        return talking;
    }

    @Override
    public Bitmap getSnapshot() {
        return camera.getSnapshot();
    }


    @Override
    public void move(int position) {
        // Each accepted position selects the second parseContent argument: 4 gives 1, 6 gives 2, 0
        // gives 3 and 2 gives 4. All are sent as IO type 33025 with the same two short values of
        // 50. Any other position sends nothing.
        if (position == 4) {
            byte[] b = HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 1, 1, (short) 50, (short) 50);
            sendIO(33025, b);
        }
        if (position == 6) {
            byte[] b = HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 2, 1, (short) 50, (short) 50);
            sendIO(33025, b);
        }
        if (position == 0) {
            byte[] b = HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 3, 1, (short) 50, (short) 50);
            sendIO(33025, b);
        }
        if (position == 2) {
            byte[] b = HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 4, 1, (short) 50, (short) 50);
            sendIO(33025, b);
        }
    }

    @Override
    public void zoom(int position) {
        // Position 9 sends argument 10 and position 8 sends 9, through the same IO type as move.
        // Other values send nothing.
        if (position == 9) {
            byte[] b = HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 10, 1, (short) 50, (short) 50);
            sendIO(33025, b);
        }
        if (position == 8) {
            byte[] b = HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 9, 1, (short) 50, (short) 50);
            sendIO(33025, b);
        }
    }

    @Override
    public void play() {
        // onPrePlay(true) is reported first, whether or not the camera is already connected.
        if (null != playerCallback) {
            playerCallback.onPrePlay(true);

        }


        // When already connected, playback starts at once. Otherwise connect() is called, and
        // receiveSessionState starts the live show once state 4 arrives.
        if (camera.getConnectState() == 4) {
            if (playerCallback != null) {
                playerCallback.onConnectSuccess();


            }
            camera.startLiveShow(camera.getVideoQuality(), liveView);
        } else {
            camera.connect();
        }

    }

    @Override
    public void pausePlay() {
        if (null != playerCallback) {
            playerCallback.onPausePlay();

        }

        camera.PauseLiveShow();
    }

    @Override
    public void resumePlay() {
        if (null != playerCallback) {
            playerCallback.onResumePlay();

        }

        camera.ResumeLiveShow();
    }

    @Override
    public void destory() {


        // Talk and listen are stopped first, through the guarded methods, before the live show and
        // the listeners are removed.
        stopTalk();
        stopListen();
        camera.stopLiveShow();
        camera.unregisterPlayStateListener(this);
        camera.unregisterIOSessionListener(this);
        // Only a camera built from the JSON key is disconnected. A camera supplied through IPCData
        // is left connected.
        if (data.getCamera() == null) {
            camera.disconnect();
        }

        if (null != playerCallback) {
            playerCallback.onDestory();

        }


    }

    @Override
    public void receiveSessionState(HiCamera obj, int code) {
        log("code:,"+code);
        // Only events for this player's camera are handled.
        if (obj == camera) {
            // State 4 starts the live show at the camera's current video quality, and 1 reports
            // connecting. States 0 and 3 report a failure carrying that code. Any other state is
            // only logged.
            if (code == 4) {
                if (playerCallback != null) {
                    playerCallback.onConnectSuccess();


                }
                camera.startLiveShow(camera.getVideoQuality(), liveView);

            } else if (code == 1) {
                if (playerCallback != null) {
                    playerCallback.onConnecting();


                }
            } else if (code == 0) {
                if (playerCallback != null) {
                    playerCallback.onConnectFailed(0);


                }
            } else if (code == 3) {
                if (playerCallback != null) {
                    playerCallback.onConnectFailed(3);


                }
            }

        }

    }

    @Override
    public void receiveIOCtrlData(HiCamera obj, int type, byte[] data, int result) {
        // A type 37125 reply with result 0 goes to reciveBmpBuffer first. If that returns false,
        // the reply is dropped and nothing is posted.
        if (type == 37125) {
            if (result == 0) {
                MyCamera camera = (MyCamera) obj;
                if (!camera.reciveBmpBuffer(data)) {
                    return;
                }
            }
        }
        {
            // Every other reply, and each 37125 reply the buffer accepts, is wrapped in a Message
            // with the type in arg1 and the result in arg2. It is posted so CameraMessageHandler
            // handles it on the handler's thread.
            Bundle bdl = new Bundle();
            bdl.putByteArray("data", data);
            Message msg = handler.obtainMessage();
            msg.what = -1879048189;
            msg.obj = obj;
            msg.arg1 = type;
            msg.arg2 = result;
            msg.setData(bdl);
            handler.sendMessage(msg);
        }

    }

    @Override
    public void callbackState(HiCamera obj, int showState, int bmpWidth, int bmpHeight) {
        // Only showState 0 is reported, as onPlaying.
        if(showState==0){
            if(null!=playerCallback){
                playerCallback.onPlaying();
            }
        }

    }

    @Override
    public void callbackPlayUTC(HiCamera hiCamera, int i) {

    }

    /**
     * move and zoom send their PTZ commands through this method.
     */
    public void sendIO(int msgId, byte[] date) {

        camera.sendIOCtrl(msgId, date);
    }
}
