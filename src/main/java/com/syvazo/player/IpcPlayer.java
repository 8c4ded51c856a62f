/*
 * Runs live viewing of one peer-to-peer IP camera inside an activity: it turns a scanned key into
 * a device id and password, connects through the native SDK on a background thread, then streams
 * video into a GL renderer and audio through a buffer-backed player. Callers are expected to run
 * loadData first (renderer, touch handling, BridgeService listeners, key parsing), then play to
 * connect, and destory last to release the native session. Connection progress arrives
 * asynchronously in receiveDeviceStatus, filtered by mUserid; a success status registers the play
 * listener and starts streaming and device setup. Touch gestures either send pan-tilt moves or
 * resize and drag the surface view, and renderer frame captures become either a cover thumbnail or
 * a user snapshot. Results go to the PlayerCallback, to EventBus and to on-screen dialogs.
 */
package com.syvazo.player;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.codec.CodecHelper;
import com.syvazo.config.AppConfig;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.IPCConnectEvent;
import com.syvazo.model.IPCData;
import com.syvazo.model.IPCStatueEvent;
import com.syvazo.module.settting.ui.AlertDialog2;
import com.syvazo.module.settting.ui.PreviewRenderer;
import com.syvazo.util.CacheStore;
import com.syvazo.util.AppUtils;
import com.syvazo.util.Logger;
import com.syvazo.user.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import hsl.p2pipcam.activity.BridgeService;
import hsl.p2pipcam.activity.DeviceStatusListener;
import hsl.p2pipcam.activity.PlayListener;
import hsl.p2pipcam.activity.SettingsListener;
import hsl.p2pipcam.nativecaller.DeviceSDK;
import hsl.p2pipcam.nativecaller.NativeCaller;
import hsl.p2pipcam.util.AudioPlayer;
import hsl.p2pipcam.util.CustomAudioRecorder;
import hsl.p2pipcam.util.CustomBuffer;
import hsl.p2pipcam.util.CustomBufferData;
import hsl.p2pipcam.util.CustomBufferHead;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IpcPlayer implements PreviewRenderer.Listener, PlayerControl, DeviceStatusListener, PlayListener, SettingsListener, CustomAudioRecorder.AudioRecordResult {
    /**
     * Set true on a success status or on the first decoded frame. While it is false, the touch
     * handler sends no pan-tilt moves and does not drag the view.
     */
    private boolean connected = false;

    private boolean isConnecting = false;

    private  GLSurfaceView surfaceView;
    private PreviewRenderer renderer;

    private AudioPlayer audioPlayer;


    private CustomBuffer audioBuffer;

    private boolean listening;
    private boolean talking;

    /**
     * View size recorded the first time zoomIn or zoomOut runs. zoomOut uses it as the size to
     * snap back to.
     */
    private int originalWidth = 0;
    private int originalHeight = 0;

    private String deviceId;
    private String pwd;

    private String readQRcodeImageStr;


    /**
     * Capability flags from the parsed key. 1 enables a feature; loadAccessoryInfo copies move,
     * monitor and talk onto data.
     */
    private int accessoryMove;
    private int accessoryMonitor;
    private int accessoryTalk;
    private int accessoryWave;
    private String name;
    private boolean parsed;
    private String mKey;
    private String plugId;

    private CustomAudioRecorder audioRecorder;

    /**
     * Cold observable: connectDevice runs on the computation scheduler each time it is subscribed,
     * and its result is delivered on the main thread, so every connectIPC call opens a new
     * session.
     */
    private Observable<Integer> connectObservable = Observable.create(new Observable.OnSubscribe<Integer>() {
        @Override
        public void call(Subscriber<? super Integer> subscriber) {
            subscriber.onNext(connectDevice());
            subscriber.onCompleted();
        }
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());


    /**
     * Emits twice, one null for startStreaming and one for configureDevice. mUserid is read when
     * the observable is subscribed, so it targets whichever session is current at that moment.
     */
    private Observable<Void> initObservable = Observable.create(new Observable.OnSubscribe<Void>() {
        @Override
        public void call(Subscriber<? super Void> subscriber) {
            subscriber.onNext(startStreaming());
            subscriber.onNext(configureDevice(mUserid));
            subscriber.onCompleted();
        }
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());

    private Activity mActivity;
    private PlayerCallback playerCallBack;
    private long mUserid;
    private IPCData data;

    /**
     * Set after the one empty-password reconnect attempt. It stops restartInstance from retrying
     * again.
     */
    private boolean emptyPasswordRetried = false;
    /**
     * Set only by restartInstance. It picks the full-setup branch of configureDevice and the
     * first-connection handling in callBack_setParam.
     */
    private boolean firstConnect;

    public IpcPlayer(PlayerBuilder builder) {
        mActivity = builder.getActivity();
        // The activity must be an RxActivity or this cast throws. Binding to DESTROY ends the init
        // subscription when the activity is destroyed; connectObservable is not bound this way.
        initObservable = initObservable.compose(((com.trello.rxlifecycle.components.RxActivity)mActivity).<Void>bindUntilEvent(com.trello.rxlifecycle.ActivityEvent.DESTROY));
        playerCallBack = builder.getPlayerCallBack();
        data = builder.getData();
        surfaceView = builder.getView();
    }

    /**
     * Callers fill the builder with the activity, callback, IPCData and GLSurfaceView that the
     * constructor reads.
     */
    public static PlayerBuilder createBuilder() {
        return new PlayerBuilder();
    }

    private float downX;
    private float downY;
    private float moveX;
    private float moveY;

    /**
     * True until the first frame. initComplete clears it and asks for a capture, which becomes the
     * cover thumbnail.
     */
    private boolean firstFrame = true;

    /**
     * Tells takePicture whether a capture was requested by the user (true) or by initComplete
     * (false).
     */
    private boolean snapshotPending = false;
    /**
     * Finger distance at the last zoom step. It is reset after each step, so every further
     * 10-pixel change in pinch width triggers one more step.
     */
    private float startSpacing;
    private float currentSpacing;
    private boolean zooming;

    @Override
    public void loadData() {
        setupView(surfaceView);
        registerListeners();
        initData();
    }

    @Override
    public void play() {
        if(playerCallBack != null) {
            playerCallBack.onPlaying();
        }
        connectIPC();
    }

    @Override
    public void pausePlay() {
        if(playerCallBack != null) {
            playerCallBack.onPausePlay();
        }
    }

    @Override
    public void resumePlay() {
        if(playerCallBack != null) {
            playerCallBack.onResumePlay();
        }
    }

    @Override
    public void destory() {
        renderer.unregisterListener();
        EventBus.getDefault().unregister(this);
        BridgeService.unRegisterDeviceStatusListener(this);
        BridgeService.unRegisterSettingsListener(this);
        // mUserid becomes positive only after connectIPC has created audioBuffer and audioPlayer, so
        // both are non-null here.
        if(mUserid > 0) {
            DeviceSDK.stopPlayStream(mUserid);
            DeviceSDK.stopPlayAudio(mUserid);
            NativeCaller.Stop(mUserid);
            NativeCaller.DestroyInstance(mUserid);
            audioBuffer.ClearAll();
            audioPlayer.AudioPlayStop();
            mUserid = 0;
        }
        if (playerCallBack != null) {
            playerCallBack.onDestory();
        }
        playerCallBack = null;
    }

    @Override
    public void startListen() {
        listening = true;
        audioBuffer.ClearAll();
        audioPlayer.AudioPlayStart();
        NativeCaller.StartAudio(mUserid, 1);
    }

    @Override
    public void startTalk() {
        talking = true;
        NativeCaller.StartTalk(mUserid);
        audioRecorder.StartRecord();
    }

    @Override
    public void stopListen() {
        listening = false;
        NativeCaller.StopAudio(mUserid);
        audioBuffer.ClearAll();
        audioPlayer.AudioPlayStop();
    }

    @Override
    public void stopTalk() {
        talking = false;
        NativeCaller.StopTalk(mUserid);
        audioRecorder.StopRecord();
    }

    @Override
    public void move(int way) {
        NativeCaller.PtzControl(mUserid, way);
    }

    @Override
    public void zoom(int type) {
        if(type == 0) {
            zoomIn();
        } else {
            zoomOut();
        }
    }

    /**
     * Shrinks the view by 10% per call, unless shrinking would still leave it larger than the
     * recorded size, in which case it snaps straight to that size. Example with an original width
     * of 1000: at 1210, 1089 > 1000, so the view returns to 1000; at 1000, 900 is not greater, so
     * the view becomes 900 wide.
     */
    private void zoomOut() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                if (originalWidth == 0) {
                    originalWidth = surfaceView.getWidth();
                    originalHeight = surfaceView.getHeight();
                }

                if (surfaceView.getWidth() * 0.9 > originalWidth) {
                    layoutParams.width = originalWidth;
                    layoutParams.height = originalHeight;
                } else {
                    layoutParams.width = (int) (surfaceView.getWidth() * 0.9);
                    layoutParams.height = (int) (surfaceView.getHeight() * 0.9);
                }

                surfaceView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Grows the view by 10% per call with no limit here, for example 1000x750 to 1100x825. The
     * ACTION_UP handler pulls back views wider than four screen widths.
     */
    private void zoomIn() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                if (originalWidth == 0) {
                    originalWidth = surfaceView.getWidth();
                    originalHeight = surfaceView.getHeight();
                }
                layoutParams.width = (int) (surfaceView.getWidth() * 1.1);
                layoutParams.height = (int) (surfaceView.getHeight() * 1.1);
                surfaceView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public boolean isConnect() {
        return connected;
    }

    @Override
    public boolean isListening() {
        return listening;
    }

    @Override
    public boolean isTalking() {
        return false;
    }

    @Override
    public Bitmap getSnapshot() {
        snapshotPending = true;
        renderer.setTakePicture(true);
        return null;
    }

    /**
     * Paired with the unregister calls in destory.
     */
    private void registerListeners() {
        BridgeService.registerDeviceStatusListener(this);
        BridgeService.registerSettingsListener(this);
    }
    /**
     * If createIPCData returns null, loadAccessoryInfo still succeeds with default values. Only an
     * exception thrown while decoding reaches the catch, which reports onPrePlay(false) and tears
     * the player down.
     */
    public void initData() {
        try {
            loadAccessoryInfo(createIPCData(data.getKey(), data.getName()));
            if(playerCallBack != null) {
                playerCallBack.onPrePlay(true);
            }
        } catch (Exception e) {
            if(playerCallBack != null) {
                playerCallBack.onPrePlay(false);
                destory();
            }
            e.printStackTrace();
        }
    }


    /**
     * Each key is read in its own try block, so a missing key (or a null bundle) only sets that
     * field to its default. The default is 1 for move, monitor and talk, and 0 for wave.
     */
    private void loadAccessoryInfo(JSONObject bundle) {
        try {
            deviceId = bundle.getString("devID");
        } catch (Exception e) {
            deviceId = null;
        }
        try {
            pwd = bundle.getString("pwd");
        } catch (Exception e) {
            pwd = null;
        }
        try {
            name = bundle.getString("name");
        } catch (Exception e) {
            name = null;
        }
        parsed = true;
        try {
            mKey =  bundle.getString("key");
            readQRcodeImageStr = mKey;
        } catch (Exception e) {
            mKey = null;
            readQRcodeImageStr = null;
        }
        try {
            accessoryMove = bundle.getInt("accessory_ipc_move");
        } catch (Exception e) {
            accessoryMove = 1;
        }
        try {
            accessoryMonitor = bundle.getInt("accessory_ipc_monitor");
        } catch (Exception e) {
            accessoryMonitor = 1;
        }
        try {
            accessoryTalk = bundle.getInt("accessory_ipc_talk");
        } catch (Exception e) {
            accessoryTalk = 1;
        }
        try {
            accessoryWave = bundle.getInt("accessory_ipc_wave");
        } catch (Exception e) {
            accessoryWave = 0;
        }
        // Second read of name with an empty-string fallback. It replaces the null that the first
        // read leaves when the key is missing.
        try {
            name = bundle.getString("name");
        } catch (Exception e) {
            name = "";
        }
        try {
            plugId = bundle.getString("accessory_id");
        } catch (Exception e) {
            plugId = "";
        }
        // Only the value 1 enables a capability; any other number disables it.
        if (accessoryMove != 1) {
            data.setCanMove(false);
        } else {
            data.setCanMove(true);
        }
        if (accessoryMonitor != 1) {
            data.setCanListen(false);
        } else {
            data.setCanListen(true);
        }
        if (accessoryTalk != 1) {
            data.setCanTalk(false);
        } else {
            data.setCanTalk(true);
        }
    }


    /**
     * The key string is first passed through ByteUtils. If Gson parses the result as a JSON map,
     * the id, key and options come from its fields. If Gson throws JsonSyntaxException, the whole
     * string is used as the device id. Returns null when the device type or subtype is
     * unsupported.
     */
    public static JSONObject createIPCData(String rqCodeStr, String ipcName) throws JSONException {
        String rqCodeStr2 = ByteUtils.getReverSCWithOutSnappy(rqCodeStr);
        Map<String, Object> map = null;
        boolean isJson = true;
        try {
            map = new Gson().fromJson(rqCodeStr2, Map.class);
        } catch (JsonSyntaxException e) {
            isJson = false;
        }

        String did = "";
        if (isJson) {
            did = (String) map.get("id");
        } else {
            did = rqCodeStr2;
        }

        // The first hex character of the converted id is the device type and the next two are the
        // subtype. For example, a converted id starting "3a7" gives dtype "3" and stype "a7".
        String dinid = CodecHelper.str64ToHexStr(did);
        //判断设备是否支持此dtype
        String dtype = dinid.substring(0, 1);
        if (!checkDType(dtype)) {
            return null;
        }
        String stype = dinid.substring(1, 3);
        // The subtype must be known to UserManager; otherwise the key is rejected with null.
        String sname = UserManager.getInstance().getSType(stype);
        if (sname == null) {
            return null;
        }

        JSONObject bundle = new JSONObject();
        bundle.put("new_accessory", true);
        bundle.put("accessory_id", did);
        bundle.put("accessory_din_id", dinid);
        // checkDType has already ensured dtype is a single digit from 0 to 8, so Integer.valueOf
        // does not throw here.
        bundle.put("accessory_type", Integer.valueOf(dtype));
        bundle.put("accessory_s_type", sname);
        bundle.put("accessory_on", false);
        if (isJson) {
            String ipc_key = (String) map.get("key");
            // The decrypted key has the form "device:password". For example, "ABC:xyz" gives devID
            // ABC and pwd xyz, and a string with no colon gives an empty pwd. If decryption
            // returns null, neither field is written.
            String keyStr = CodecHelper.Decrypt(ipc_key);
            if (keyStr != null) {
                String[] aa = keyStr.split(":");
                bundle.put("devID", aa[0]);
                if (aa.length > 1) {
                    bundle.put("pwd", aa[1]);
                } else {
                    bundle.put("pwd", "");
                }
            }
            bundle.put("accessory_key", ipc_key);
            if (map.get("id_8") == null) {
                bundle.put("accessory_id_8", "none");
            } else {
                bundle.put("accessory_id_8", (String) map.get("id_8"));
            }
            if (map.get("ipc") == null) {
                bundle.put("accessory_ipc_supplier", "tst");
            } else {
                bundle.put("accessory_ipc_supplier", (String) map.get("ipc"));
            }
            if (map.get("wifi") == null) {
                bundle.put("accessory_wifi", true);
            } else {
                // Gson reads JSON numbers in a Map as Double, hence the casts. wifi 1 means true,
                // any other number means false, and an absent value means true.
                if ((int) ((Double) map.get("wifi")).doubleValue() == 1) {
                    bundle.put("accessory_wifi", true);
                } else {
                    bundle.put("accessory_wifi", false);
                }
            }
            if (map.get("move") == null) {
                bundle.put("accessory_ipc_move", 1);
            } else {
                bundle.put("accessory_ipc_move", (int) ((Double) map.get("move")).doubleValue());
            }
            if (map.get("monitor") == null) {
                bundle.put("accessory_ipc_monitor", 1);
            } else {
                bundle.put("accessory_ipc_monitor", (int) ((Double) map.get("monitor")).doubleValue());
            }
            if (map.get("talk") == null) {
                bundle.put("accessory_ipc_talk", 1);
            } else {
                bundle.put("accessory_ipc_talk", (int) ((Double) map.get("talk")).doubleValue());
            }
            // Unlike move, monitor and talk, which default to 1, an absent wave defaults to 0.
            if (map.containsKey("wave")) {
                bundle.put("accessory_ipc_wave", (int) ((Double) map.get("wave")).doubleValue());
            } else {
                bundle.put("accessory_ipc_wave", 0);
            }
            // key and name are written only on the JSON path. A plain-id key gives a bundle
            // without devID, pwd, key, name or capability flags, so loadAccessoryInfo falls back
            // to its defaults.
            bundle.put("key", rqCodeStr2);
            bundle.put("name", ipcName);
        }
        Log.i("123", "scan.bundle fields = " + bundle.length());
        return bundle;
    }

    public static boolean checkDType(String dtype) {
        // find() on a one-character string succeeds only for the digits 0 to 8.
        Pattern pattern = Pattern.compile("[012345678]");
        Matcher matcher = pattern.matcher(dtype);
        if (matcher.find()) {
            //有效设备
            return true;
        } else {
            return false;
        }
    }


    /**
     * Binds the renderer to the current session before starting the stream, then sends two
     * parameter settings under the same command id. It returns Void so initObservable can emit the
     * result.
     */
    private Void startStreaming() {
        DeviceSDK.setRender(mUserid, renderer);
        DeviceSDK.startPlayStream(mUserid, 10, 1);
        JSONObject json = new JSONObject();
        try {
            json.put("param", 13);
            json.put("value", 1024);
            DeviceSDK.setDeviceParam(mUserid, 8230, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json2 = new JSONObject();
        try {
            json2.put("param", 6);
            json2.put("value", 15);
            DeviceSDK.setDeviceParam(mUserid, 8230, json2.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On a first connection it pushes a fixed set of settings: alias, recording, alarm and
     * schedule, time sync and user accounts. The last of these, command 8194, is the one
     * callBack_setParam waits for to leave first-connection mode. Otherwise it requests two
     * parameters and restarts the stream with the renderer bound.
     */
    private Void configureDevice(long userid) {
        if (firstConnect) {
            try {
                JSONObject json = new JSONObject();
                json.put("alias", "NOVA Camera");
                NativeCaller.SetParam(userid, 9986, json.toString());
                json = new JSONObject();
                json.put("record_cover", 1);
                json.put("record_audio", 1);
                NativeCaller.SetParam(userid, 8226, json.toString());
                json = new JSONObject();
                json.put("alarm_audio", 0);
                json.put("alarm_temp", 0);
                json.put("alarmpresetsit", 0);
                json.put("input_armed", 0);
                json.put("ioin_level", 1);
                json.put("iolinkage", 0);
                json.put("iolinkage_level", 0);
                json.put("mail", 0);
                json.put("motion_armed", 1);
                json.put("motion_sensitivity", 5);
                json.put("pirenable", 0);
                json.put("record", 1);
                json.put("schedule_enable", 1);
                json.put("schedule_fri_0", -1);
                json.put("schedule_fri_1", -1);
                json.put("schedule_fri_2", -1);
                json.put("schedule_mon_0", -1);
                json.put("schedule_mon_1", -1);
                json.put("schedule_mon_2", -1);
                json.put("schedule_sat_0", -1);
                json.put("schedule_sat_1", -1);
                json.put("schedule_sat_2", -1);
                json.put("schedule_sun_0", -1);
                json.put("schedule_sun_1", -1);
                json.put("schedule_sun_2", -1);
                json.put("schedule_thu_0", -1);
                json.put("schedule_thu_1", -1);
                json.put("schedule_thu_2", -1);
                json.put("schedule_tue_0", -1);
                json.put("schedule_tue_1", -1);
                json.put("schedule_tue_2", -1);
                json.put("schedule_wed_0", -1);
                json.put("schedule_wed_1", -1);
                json.put("schedule_wed_2", -1);
                json.put("snapshot", 0);
                json.put("upload_interval", 0);
                NativeCaller.SetParam(userid, 8215, json.toString());
                json = new JSONObject();
                json.put("ntp_enable", 1);
                json.put("ntp_svr", "time.windows.com");
                // The raw offset in milliseconds is turned into seconds with the sign flipped. For
                // UTC+8, 28800000 ms gives -28800.
                json.put("timezone", TimeZone.getDefault().getRawOffset() / 1000 * -1);
                NativeCaller.SetParam(userid, 8213, json.toString());
                json = new JSONObject();
                json.put("user1", "");
                json.put("pwd1", "");
                json.put("user2", "");
                json.put("pwd2", "");
                json.put("user3", "admin");
                // pwd still holds the stored password even after an empty-password reconnect, so
                // the admin account is given that password.
                json.put("pwd3", pwd);
                NativeCaller.SetParam(userid, 8194, json.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DeviceSDK.getDeviceParam(userid, 8212);
            DeviceSDK.getDeviceParam(userid, 8229);
            DeviceSDK.setRender(userid, renderer);
            DeviceSDK.startPlayStream(userid, 10, 1);
        }
        return null;
    }


    /**
     * Creates new audio objects on every call, before connecting, so startListen and startTalk
     * have them once a session exists.
     */
    public void connectIPC() {
        audioBuffer = new CustomBuffer();
        audioPlayer = new AudioPlayer(audioBuffer);
        audioRecorder = new CustomAudioRecorder(this);
        // A failed connect or an error is reported here. Otherwise the connection outcome arrives
        // through receiveDeviceStatus.
        connectObservable.subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                notifyConnectFailed(-1);
            }

            @Override
            public void onNext(Integer integer) {
                // connectDevice returns the openDevice result or -1, so zero or less is treated as
                // failure. A positive value means waiting for status callbacks.
                if (integer <= 0) {
                    notifyConnectFailed(integer);
                }
            }
        });
    }

    /**
     * Shared failure path for connect errors. The status is passed through, so -1 also covers an
     * exception.
     */
    private void notifyConnectFailed(int status) {
        connected = false;
        isConnecting = false;
        if (playerCallBack != null) {
            playerCallBack.onConnectFailed(status);
        }
    }

    /**
     * mUserid is set only when both createDevice and openDevice return positive values, so the
     * callbacks that filter on mUserid ignore a session that failed to open.
     */
    private int connectDevice() {
        DeviceSDK.initialize("");
        long userid = DeviceSDK.createDevice("admin", pwd, "", 0, deviceId, 1);
        if (userid > 0) {
            int ret = DeviceSDK.openDevice(userid);
            if (ret > 0) {
                mUserid = userid;
            }
            return ret;
        }
        return -1;
    }

    /**
     * dm is filled again on every ACTION_UP, so the bounds checks there use the current screen
     * size after a rotation.
     */
    private void setupView(GLSurfaceView surfaceView) {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        renderer = new PreviewRenderer(surfaceView);
        renderer.setListener(this);
        surfaceView.setRenderer(renderer);
        // Swipes pan the camera (PTZ) or drag a zoomed view; pinches zoom the view
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        moveX = downX;
                        moveY = downY;
                        if (event.getPointerCount() >= 2) {
                            zooming = true;
                            startSpacing = spacing(event);
                        }
                        break;
                    // A pinch is detected when a second finger goes down; ACTION_DOWN reports a
                    // single pointer in the usual case.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        if (event.getPointerCount() >= 2) {
                            zooming = true;
                            startSpacing = spacing(event);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getX();
                        moveY = event.getY();
                        if (event.getPointerCount() >= 2) {
                            zooming = true;
                            currentSpacing = spacing(event);
                            Log.i("123", "iszoom = " + zooming);
                            // Each 10-pixel change in finger distance gives one 10% zoom step. For
                            // example, with a start of 200 and a current distance of 215, zoomIn
                            // runs and the baseline becomes 215.
                            if (currentSpacing - startSpacing > 10) {
                                Log.d("123", "放大！！！");
                                zoomIn();
                                startSpacing = currentSpacing;
                            } else if (currentSpacing - startSpacing < -10) {
                                Log.d("123", "缩小！！！");
                                zoomOut();
                                startSpacing = currentSpacing;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int width1 = dm.widthPixels;
                        int height1 = dm.heightPixels;
                        if (connected) {
                            // A single-finger drag of more than 150 px on a view no wider than the
                            // screen sends a pan-tilt code: right 4, left 6, down 0, up 2.
                            // Horizontal is checked first, so a large diagonal drag moves
                            // horizontally.
                            if (!zooming && surfaceView.getWidth() <= width1) {
                                if (moveX - downX > 0 && Math.abs(moveX - downX) > 150) {
                                    move(4);
                                } else if (moveX - downX < 0 && Math.abs(moveX - downX) > 150) {
                                    move(6);
                                } else if (moveY - downY > 0 && Math.abs(moveY - downY) > 150) {
                                    move(0);
                                } else if (moveY - downY < 0 && Math.abs(moveY - downY) > 150) {
                                    move(2);
                                }
                            } else {
                                // On a zoomed view, or after a pinch, a drag of more than 50 px
                                // shifts the view by a fixed 150 px in that direction.
                                if (moveX - downX > 0 && Math.abs(moveX - downX) > 50) {
                                    surfaceView.setX(surfaceView.getX() + 150);
                                } else if (moveX - downX < 0 && Math.abs(moveX - downX) > 50) {
                                    surfaceView.setX(surfaceView.getX() - 150);
                                } else if (moveY - downY > 0 && Math.abs(moveY - downY) > 50) {
                                    surfaceView.setY(surfaceView.getY() + 150);
                                } else if (moveY - downY < 0 && Math.abs(moveY - downY) > 50) {
                                    surfaceView.setY(surfaceView.getY() - 150);
                                }

                                // The view is kept between one and four screen widths wide. On a
                                // 1080x1920 screen, a narrower view resets to 1080x810 at the
                                // origin. A view wider than 4320 becomes 1920 high and 2560 wide
                                // (1920 / 3 * 4).
                                if (surfaceView.getWidth() < width1) {
                                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                                    lp.width = width1;
                                    lp.height = width1 * 3 / 4;
                                    surfaceView.setLayoutParams(lp);
                                    surfaceView.setX(0);
                                    surfaceView.setY(0);
                                } else if (surfaceView.getWidth() > width1 * 4) {
                                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                                    lp.height = height1;
                                    lp.width = height1 / 3 * 4;
                                    surfaceView.setLayoutParams(lp);
                                }
                                // If the view has drifted mostly off screen (left edge past 3/4 of
                                // the width, right edge before 1/4, top past 3/5 of the height, or
                                // bottom above 1/4), it returns to the origin.
                                if (surfaceView.getX() > width1 * 3 / 4 || surfaceView.getX() + surfaceView.getWidth() < width1 * 1 / 4 || surfaceView.getY() > height1 * 3 / 5 || surfaceView.getY() + surfaceView.getHeight() < height1 * 1 / 4) {
                                    surfaceView.setX(0);
                                    surfaceView.setY(0);
                                }
                                // zooming is cleared only on this path, so the release after a
                                // pinch is handled as a view drag and not as a pan-tilt move.
                                zooming = false;
                                Log.i("123", "iszoom = " + zooming);
                            }

                        }
                        break;
                }
                // Consuming every event keeps MOVE and UP events coming for this gesture.
                return true;
            }
        });
    }

    /**
     * Distance between the first two pointers. If the second pointer is missing, the exception is
     * caught and the missing components stay 0.
     */
    private float spacing(MotionEvent event) {
        float x = 0;
        float y = 0;
        try {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Called on the credential-error status. After one retry it only stops the session and sets
     * mUserid to -1, so later callbacks for that id are ignored.
     */
    private void restartInstance(long userid) {
        if (emptyPasswordRetried) {
            if (userid > 0) {
                NativeCaller.Stop(userid);
                NativeCaller.DestroyInstance(userid);
                mUserid = -1;
            }

            return;
        }

        if (!pwd.equals("")) {
            emptyPasswordRetried = true;
            if (userid > 0) {
                NativeCaller.Stop(userid);
                NativeCaller.DestroyInstance(userid);
                mUserid = -1;
            }

            // Reconnect with an empty password; the device is then configured as on first connection
            firstConnect = true;
            // This retry runs only once per player. emptyPasswordRetried stays set, so a second
            // credential failure only tears the instance down. An empty stored password means no
            // retry at all.
            long id = NativeCaller.CreateInstance("admin", "", "", 0, deviceId, 1);
            if (id > 0) {
                int ret = NativeCaller.Start(id);
                if (ret > 0) {
                    // The new session becomes current only if Start succeeds. Its success status
                    // then starts streaming, and configureDevice takes the first-connection
                    // branch.
                    mUserid = id;
                }
            }
        }
    }


    /**
     * Runs on every success status: this player becomes the SDK play listener and initObservable
     * starts streaming again. The subscriber ignores results and errors.
     */
    private void registerPlayListener(long userid) {
        BridgeService.setPlayListener(this);
        initObservable.subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Void v) {
            }
        });
    }

    private void log(String msg) {
        Logger.i("HSLPlayer", msg);
    }

    @Override
    public void callBack_setParam(long userId, long msgId, int enCode) {
        if (userId != mUserid) {
            return;
        }

        // The message id is narrowed to int before being compared with the command constants.
        int param = new Long(msgId).intValue();
        if (firstConnect) {
            if (param == 8194) {
                firstConnect = false;
                showToast("It is the first connection since the last reset of smart camera. Now the smart camera will restart after initialization. Please connect again 1 minute later.");
            }
        } else {
            if (param == 8213) {
                showToast("Smart camera's timezone is synchronized with your smartphone");
            } else if (param == 8210) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("Finish setting, please restart your smart camera.");
                    }
                });
            } else if (param == 8228) {
                showToast("Format SD Card is completed");
            }
        }
    }

    /**
     * Parameter results are not handled here.
     */
    @Override
    public void callBack_getParam(long nUserId, long nMsgId, String result) {

    }

    @Override
    public void callBackAudioData(long userid, byte[] PcmData, int head) {
        if (userid != mUserid) {
            return;
        }

        CustomBufferHead cbhead = new CustomBufferHead();
        CustomBufferData cbdata = new CustomBufferData();
        cbhead.length = head;
        cbhead.startcode = 0xff00ff;
        cbdata.head = cbhead;
        cbdata.data = PcmData;

        if (audioPlayer.isAudioPlaying()) {
            audioBuffer.addData(cbdata);
        }
    }

    @Override
    public void callBackVideoData(long userid, byte[] videodata, int type, int framerate) {

    }

    @Override
    public void callBack_RGB(long userId, byte[] rgbData, int w, int h, int n) {

    }

    @Override
    public void AudioRecordData(byte[] PcmData, int nSize) {
        DeviceSDK.SendTalkData(mUserid, PcmData, nSize);
    }

    @Override
    public void initComplete(int w, int h, int n) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (firstFrame) {
                    connected = true;
                    firstFrame = false;
                    renderer.setTakePicture(true);
                }
            }
        });
    }

    @Override
    public void takePicture(byte[] raw, int width, int height) {
        if (!snapshotPending) {
            byte[] buff = new byte[width * height * 2];
            NativeCaller.YUV420ToRGB565(raw, buff, width, height);
            ByteBuffer b = ByteBuffer.wrap(buff);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.copyPixelsFromBuffer(b);
            // Crops the centre and scales to 1280x720, recycling the source bitmap.
            Bitmap bitmapTmp = ThumbnailUtils.extractThumbnail(bitmap, 1280, 720, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            File file = new File(AppConfig.photoDir);
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(AppConfig.photoDir + ".ipc");
            if (!file.exists()) {
                file.mkdir();
            }
            String picPath = AppConfig.photoDir + ".ipc" + "/" + plugId + ".jpg";
            file = new File(picPath);
            try {
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                bitmapTmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                JSONObject data = null;
                // Adds to the existing cached JSON for this plug, so its other fields are kept.
                if (CacheStore.Exists(plugId)) {
                    String jsonstr = CacheStore.Str(plugId);
                    data = new JSONObject(jsonstr);
                } else {
                    data = new JSONObject();
                }
                data.put("snapshot", picPath);
                data.put("last_open_time", System.currentTimeMillis());
                CacheStore.Put(plugId, data.toString());
                EventBus.getDefault().post(new IPCConnectEvent(plugId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            firstFrame = false;
        } else {
            byte[] buff = new byte[width * height * 2];
            NativeCaller.YUV420ToRGB565(raw, buff, width, height);
            ByteBuffer b = ByteBuffer.wrap(buff);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.copyPixelsFromBuffer(b);
            File file = new File(AppConfig.photoDir);
            if (!file.exists()) {
                file.mkdir();
            }
            // The pattern uses dots and an underscore, so the file name contains no colons or
            // spaces.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd_HH.mm.ss");
            String tmpTime = sdf.format(new Date());
            String picPath = AppConfig.photoDir + deviceId + "_" + tmpTime + ".jpg";
            file = new File(picPath);
            try {
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // 最后通知图库更新
                AppUtils.updatePhoto(mActivity, file);
                showToast("Save the photo successfully");
            } catch (Exception e) {
                showToast("Fail to save the photo");
            }
            // Cleared whether the save succeeds or fails, so the next capture goes down the cover
            // path unless another snapshot is requested.
            snapshotPending = false;
        }
    }

    /**
     * Shows a modal dialog, not a toast. It posts to the UI thread so it can be called from SDK
     * callback threads.
     */
    private void showToast(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog2.createBuilder(mActivity).setOk("OK").setContent(msg).preBuilder().show();
            }
        });
    }

    @Override
    public void receiveDeviceStatus(long nUserId, int nStatus) {
        if (nUserId != mUserid) {
            return;
        }
        log("status:" + nStatus);
        IPCStatueEvent event = new IPCStatueEvent(nStatus);
        event.setUserid(nUserId);
        EventBus.getDefault().post(event);
        if (nStatus == 0) {
            log("设备连接中");
            isConnecting = true;
            playerCallBack.onConnecting();

        }
        if (nStatus == 100) {
            log("设备连接成功");
            registerPlayListener(nUserId);
            connected = true;
            isConnecting = false;
            playerCallBack.onConnectSuccess();

        } else if (nStatus == 101) {
            log("连接错误");
            connected = false;
            isConnecting = false;
            playerCallBack.onConnectFailed(nStatus);
        } else if (nStatus == 10) {
            log("连接超时");
            connected = false;
            isConnecting = false;
            playerCallBack.onConnectFailed(nStatus);
        } else if (nStatus == 9) {
            log("不在线");
            connected = false;
            isConnecting = false;
            playerCallBack.onConnectFailed(nStatus);
        } else if (nStatus == 5) {
            log("无效ID");
            connected = false;
            isConnecting = false;
            playerCallBack.onConnectFailed(nStatus);
        } else if (nStatus == 11) {
            log("断开");
            connected = false;
            isConnecting = false;
            playerCallBack.onConnectFailed(nStatus);
        } else if (nStatus == 1) {
            log("用户名密码错误");
            connected = false;
            isConnecting = false;
            // The callback gets no failure here; the outcome of the retry arrives as a later
            // status for the new session.
            restartInstance(nUserId);

        }
    }

    /**
     * Interface callbacks that this player does not act on; their data is dropped.
     */
    @Override
    public void smartAlarmCodeGetParamsResult(long userid, String paramResult) {

    }

    @Override
    public void cameraGetParamsResult(long nUserId, String result) {

    }

    @Override
    public void recordFileList(long nUserId, int nFileCount, String startTime, String endTime, int recType) {
    }

    @Override
    public void smartAlarmNotify(long userid, String name) {

    }
}
