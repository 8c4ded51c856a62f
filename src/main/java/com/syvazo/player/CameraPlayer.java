/*
 * Drives one P2P camera session on Android. It decodes the device's scanned key into a JSON bundle
 * of settings, opens a native device session, and routes the session's status, parameter, audio
 * and frame callbacks back to a PlayerCallback and the activity. The expected order is loadData,
 * which sets up the renderer and bridge listeners and parses the key, and then play, which opens
 * the connection on a computation thread and hands the result to the main thread. Status 100 from
 * receiveDeviceStatus then subscribes the init observable, which is bound to the activity's
 * DESTROY event. mUserid is the shared session handle: the status, set-parameter and audio
 * callbacks compare their userId against it, so results from old or torn-down sessions are
 * ignored.
 */
package com.syvazo.player;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;

import com.codec.CodecUtils;
import com.syvazo.config.StoragePaths;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.IPCConnectEvent;
import com.syvazo.model.IPCData;
import com.syvazo.model.IPCStatueEvent;
import com.syvazo.module.settting.ui.PreviewRenderer;
import com.syvazo.util.AppUtils;
import com.syvazo.util.Logger;
import com.syvazo.util.PreferenceUtils;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraPlayer implements PreviewRenderer.Listener, PlayerControl, DeviceStatusListener, PlayListener, SettingsListener, CustomAudioRecorder.AudioRecordResult {


    /**
     * Handle of the native device session. It is 0 when there is none, and retryLogin sets it to
     * -1 after tearing a session down. openConnection and retryLogin store a new handle only when
     * the native open or start succeeds.
     */
    long mUserid;

    private String deviceId;
    private String deviceKey;
    private String name;
    private String pwd;
    /**
     * Accessory flags read from the parsed bundle. move, monitor and talk become the data's
     * canMove, canListen and canTalk only when the value is exactly 1, so both 0 and 2 disable the
     * feature.
     */
    private int waveAccessory;
    private int monitorAccessory;
    private int moveAccessory;
    private int talkAccessory;

    private boolean isConnecting = false;
    /**
     * True while the camera is in its first connection since a reset; only retryLogin sets it. It
     * sends configureDevice down its full-configuration branch and makes callBack_setParam wait
     * for 8194 before clearing it.
     */
    private boolean firstConnect;
    /**
     * Limits retryLogin to a single retry with an empty password for the lifetime of this player.
     */
    private boolean loginAttempted = false;
    /**
     * Set by getSnapshot and cleared at the end of the photo branch of takePicture. While it is
     * false, takePicture stores a preview thumbnail instead of saving a photo.
     */
    private boolean snapshotRequested = false;
    boolean firstSnapshot = true;
    /**
     * Gate for connectIPC; only parseDeviceInfo sets it.
     */
    private boolean parsed;

    int baseWidth = 0;
    int baseHeight = 0;

    private String readQRcodeImageStr;
    private AudioPlayer audioPlayer;
    private CustomAudioRecorder audioRecorder;
    private CustomBuffer audioBuffer;
    private boolean listening;
    private boolean talking;
    /**
     * Taken from accessory_id, which createIPCData always fills with the extracted id. It names
     * the preview JPEG and is the preferences key for the camera's snapshot record.
     */
    private String plugId;

    Activity mActivity;
    PreviewRenderer renderer;

    GLSurfaceView surfaceView;

    private PlayerCallback playerCallBack;
    private IPCData data;

    /**
     * Built during field initialisation around this player. Subscribing runs openConnection on a
     * computation thread and delivers the int result on the main thread. Each subscription starts
     * a new connection attempt.
     */
    private Observable<Integer> connectObservable = Observable.create(new ConnectOnSubscribe(this))
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());

    /**
     * Uses the same thread hand-off around CameraInfoOnSubscribe. The constructor replaces it with
     * a copy bound to the activity's DESTROY event, so subscribers stop receiving once the
     * activity is destroyed.
     */
    private Observable<Void> initObservable = Observable.create(new CameraInfoOnSubscribe(this))
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());

    /**
     * Set true only on status 100 and false on each failure status. destory uses it to choose
     * between full stream and audio teardown and bare instance teardown.
     */
    boolean connected = false;

    /**
     * Copies the activity, callback, device data and surface view from the builder. Nothing native
     * is touched until loadData and play run.
     */
    public CameraPlayer(PlayerBuilder builder) {
        mActivity = builder.getActivity();
        // The activity must be an RxActivity, or this cast throws and the player
        // cannot be built.
        initObservable = initObservable.compose(((com.trello.rxlifecycle.components.RxActivity) mActivity).<Void>bindUntilEvent(com.trello.rxlifecycle.ActivityEvent.DESTROY));
        playerCallBack = builder.getPlayerCallBack();
        data = builder.getData();
        surfaceView = builder.getView();
    }

    public static PlayerBuilder createBuilder() {

        return new PlayerBuilder();
    }

    private void log(String message) {
        Logger.i("HSLPlayer", message);
    }

    /**
     * Must run before play and destory. setupView creates the renderer that destory unregisters,
     * and initData sets parsed, which connectIPC requires.
     */
    @Override
    public void loadData() {
        setupView(surfaceView);
        registerListeners();
        initData();
    }

    /**
     * Reports onPlaying before the connection attempt starts. Connection progress arrives later
     * through receiveDeviceStatus.
     */
    @Override
    public void play() {
        if (playerCallBack != null) {
            playerCallBack.onPlaying();
        }
        connectIPC();
    }

    @Override
    public void pausePlay() {
        if (playerCallBack != null) {
            playerCallBack.onPausePlay();
        }
    }

    @Override
    public void resumePlay() {
        if (playerCallBack != null) {
            playerCallBack.onResumePlay();
        }
    }

    /**
     * Unregisters the renderer, EventBus and bridge listeners before the native teardown. A
     * connected session also stops its stream, device audio and local playback; a session that
     * only has a positive handle is just stopped and destroyed. After a failed retry mUserid is
     * -1, so neither branch runs. The callback is released after onDestory.
     */
    @Override
    public void destory() {
        renderer.unregisterListener();
        EventBus.getDefault().unregister(this);
        BridgeService.unRegisterDeviceStatusListener(this);
        BridgeService.unRegisterSettingsListener(this);
        BridgeService.setPlayListener(null);
        if (connected) {
            DeviceSDK.stopPlayStream(mUserid);
            DeviceSDK.stopPlayAudio(mUserid);
            NativeCaller.Stop(mUserid);
            NativeCaller.DestroyInstance(mUserid);
            audioBuffer.ClearAll();
            audioPlayer.AudioPlayStop();
            mUserid = 0;
        } else if (mUserid > 0) {
            NativeCaller.Stop(mUserid);
            NativeCaller.DestroyInstance(mUserid);
            mUserid = 0;
        }
        if (playerCallBack != null) {
            playerCallBack.onDestory();
        }
        playerCallBack = null;
    }

    /**
     * Requires connectIPC to have run, because that is where audioBuffer and audioPlayer are
     * created. Clearing the buffer before playback starts drops stale PCM.
     */
    @Override
    public void startListen() {
        listening = true;
        audioBuffer.ClearAll();
        audioPlayer.AudioPlayStart();
        NativeCaller.StartAudio(mUserid, 1);
    }

    /**
     * Starts the native talk channel before recording. Each recorded chunk then reaches mUserid
     * through AudioRecordData.
     */
    @Override
    public void startTalk() {
        talking = true;
        NativeCaller.StartTalk(mUserid);
        audioRecorder.StartRecord();
    }

    /**
     * Device audio is stopped before the buffer is cleared, so chunks that arrive in between are
     * discarded too. After AudioPlayStop, callBackAudioData no longer queues data.
     */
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
    public void move(int dir) {
        NativeCaller.PtzControl(mUserid, dir);
    }

    /**
     * Direction 0 calls zoomOut, which posts EnlargeViewRunnable; any other value calls zoomIn,
     * which posts ShrinkViewRunnable. Both run on the UI thread.
     */
    @Override
    public void zoom(int direction) {
        if (direction == 0)
            zoomOut();
        else
            zoomIn();
    }

    final void zoomIn() {
        mActivity.runOnUiThread(new ShrinkViewRunnable(this));
    }

    final void zoomOut() {
        mActivity.runOnUiThread(new EnlargeViewRunnable(this));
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

    public long getUserid() {
        return mUserid;
    }

    /**
     * Always returns null. It only sets snapshotRequested and asks the renderer for a picture; the
     * photo is saved later in the photo branch of takePicture.
     */
    @Override
    public Bitmap getSnapshot() {
        snapshotRequested = true;
        renderer.setTakePicture(true);
        return null;
    }

    private void registerListeners() {
        BridgeService.registerDeviceStatusListener(this);
        BridgeService.registerSettingsListener(this);
    }

    public void initData() {
        // If createIPCData returns null, failure is reported through the catch, as for exceptions
        // thrown while building the data, and connectIPC then connects nothing.
        try {
            JSONObject info = createIPCData(data.getKey(), data.getName());
            if (info == null) {
                throw new IllegalArgumentException("unsupported device type");
            }
            parseDeviceInfo(info);
            // Reached only after parsing succeeded.
            if (playerCallBack != null) {
                playerCallBack.onPrePlay(true);
            }
        } catch (Exception e) {
            // Without a callback, a failure is only printed and destory is not called.
            if (playerCallBack != null) {
                playerCallBack.onPrePlay(false);
                playerCallBack.onConnectFailed(5);
                destory();
            }
            e.printStackTrace();
        }
    }

    /**
     * Each field is read in its own try, so one missing key does not stop the rest. devID, pwd and
     * key fall back to null, move, monitor and talk to 1, wave to 0, and accessory_id to an empty
     * string. A key that was not JSON yields a bundle without devID, pwd or key, so those stay
     * null while the accessory flags take their defaults.
     */
    private void parseDeviceInfo(JSONObject data) {
        try {
            deviceId = data.getString("devID");
        } catch (Exception e) {
            deviceId = null;
        }
        try {
            pwd = data.getString("pwd");
        } catch (Exception e) {
            pwd = null;
        }
        try {
            name = data.getString("name");
        } catch (Exception e) {
            name = null;
        }
        parsed = true;
        try {
            deviceKey = data.getString("key");
            readQRcodeImageStr = deviceKey;
        } catch (Exception e) {
            deviceKey = null;
            readQRcodeImageStr = null;
        }
        try {
            moveAccessory = data.getInt("accessory_ipc_move");
        } catch (Exception e) {
            moveAccessory = 1;
        }
        try {
            monitorAccessory = data.getInt("accessory_ipc_monitor");
        } catch (Exception e) {
            monitorAccessory = 1;
        }
        try {
            talkAccessory = data.getInt("accessory_ipc_talk");
        } catch (Exception e) {
            talkAccessory = 1;
        }
        try {
            waveAccessory = data.getInt("accessory_ipc_wave");
        } catch (Exception e) {
            waveAccessory = 0;
        }
        // This second read decides the final name: a missing key gives an empty string here rather
        // than null.
        try {
            name = data.getString("name");
        } catch (Exception e) {
            name = "";
        }
        try {
            plugId = data.getString("accessory_id");
        } catch (Exception e) {
            plugId = "";
        }
        // Only the value 1 enables a feature. For example, accessory_ipc_move 0 sets canMove
        // false, while a missing key defaults to 1 and enables it.
        if (moveAccessory != 1) {
            this.data.setCanMove(false);
        } else {
            this.data.setCanMove(true);
        }
        if (monitorAccessory != 1) {
            this.data.setCanListen(false);
        } else {
            this.data.setCanListen(true);
        }

        if (talkAccessory != 1) {
            this.data.setCanTalk(false);
        } else {
            this.data.setCanTalk(true);
        }
    }

    /**
     * Turns a scanned key into the device bundle. The key is first passed through
     * ByteUtils.getReverSCWithOutSnappy. If the result parses as a JSON map, its id and fields are
     * used; otherwise the whole string is the id. Returns null when the first hex digit of the
     * decoded id fails checkDType, or when its next two digits have no type in UserManager.
     */
    public static JSONObject createIPCData(String key, String name) throws JSONException {
        key = ByteUtils.getReverSCWithOutSnappy(key);
        Map map = null;
        boolean canUse = false;
        try {
            // Gson maps JSON numbers to Double in a raw Map, which is why the numeric fields below
            // are cast through Double to int.
            map = new Gson().fromJson(key, Map.class); // if exception means id is not a json
            canUse = true;
        } catch (JsonSyntaxException e) {
            canUse = false;
        }
        String id;
        if (canUse) {
            id = (String) map.get("id");
        } else {
            id = key;
        }
        // din_id is the id in hex: index 0 is the device type and indices 1 to 2 are the sub-type
        // code. An id that decodes to fewer than three characters makes substring throw, and
        // initData catches that.
        String din_id = CodecUtils.str64ToHexStr(id);
        String type = din_id.substring(0, 1);
        // check din_id is valid
        if (!checkDType(type)) {
            return null;
        }
        String s_type = din_id.substring(1,3);
        String finalType = UserManager.getInstance().getSType(s_type);
        if (finalType == null) {
            return null;
        }
        JSONObject bundle = new JSONObject();
        bundle.put("new_accessory", true);
        bundle.put("accessory_id", id);
        bundle.put("accessory_din_id", din_id);
        // type has passed checkDType, so it is a single digit from 0 to 8 and parseInt cannot fail
        // here.
        bundle.put("accessory_type", Integer.parseInt(type));
        bundle.put("accessory_s_type", finalType);
        bundle.put("accessory_on", false);
        if (canUse) {
            String encryptedKey = (String) map.get("key");
            // The decrypted key has the form devID:password. For example, "A1:xyz" gives devID A1
            // and pwd xyz, and "A1" alone gives an empty pwd. A null result leaves devID and pwd
            // out, so parseDeviceInfo sets both to null.
            String decryptedKey = CodecUtils.Decrypt(encryptedKey);
            if (decryptedKey != null) {
                String[] separate = decryptedKey.split(":");

                bundle.put("devID", separate[0]);
                if (separate.length > 1) {
                    bundle.put("pwd", separate[1]);
                } else {
                    bundle.put("pwd", "");
                }
            }

            bundle.put("accessory_key", encryptedKey);

            // Missing optional fields get defaults: id_8 "none", supplier "tst", wifi true, move,
            // monitor and talk 1, and wave 0.
            if (map.get("id_8") == null) {
                bundle.put("accessory_id_8", "none");
            } else {
                bundle.put("accessory_id_8", ((String) map.get("id_8")));
            }

            if (map.get("ipc") == null) {
                bundle.put("accessory_ipc_supplier", "tst");
            } else {
                bundle.put("accessory_ipc_supplier", ((String) map.get("ipc")));
            }

            if (map.get("wifi") == null) {
                bundle.put("accessory_wifi", true);
            } else {
                // wifi is true only when the number truncates to exactly 1. For example, 1.0 gives
                // true, while 0.0 or 2.0 gives false.
                bundle.put("accessory_wifi", ((int) (double) (Double) map.get("wifi") == 1));
            }

            if (map.get("move") == null) {
                bundle.put("accessory_ipc_move", 1);
            } else {
                bundle.put("accessory_ipc_move", ((int) (double) (Double) map.get("move")));
            }

            if (map.get("monitor") == null) {
                bundle.put("accessory_ipc_monitor", 1);
            } else {
                bundle.put("accessory_ipc_monitor", ((int) (double) (Double) map.get("monitor")));
            }

            if (map.get("talk") == null) {
                bundle.put("accessory_ipc_talk", 1);
            } else {
                bundle.put("accessory_ipc_talk", ((int) (double) (Double) map.get("talk")));
            }

            if (map.containsKey("wave")) {
                bundle.put("accessory_ipc_wave", ((int) (double) (Double) map.get("wave")));
            } else {
                bundle.put("accessory_ipc_wave", 0);
            }

            // The bundle stores the transformed string, not the raw scan. parseDeviceInfo copies
            // it to deviceKey and readQRcodeImageStr. name is stored only on this JSON path.
            bundle.put("key", key);
            bundle.put("name", name);
        }
        // the bundle holds the device password and key, so only the id is logged
        Log.i("123", "scan.bundle accessory_id = " + id);

        return bundle;
    }

    /**
     * Callers pass one character, so find() accepts exactly the digits 0 to 8. For example, "3"
     * passes, while "9" or "a" fails. With a longer string, a matching digit anywhere in it would
     * pass.
     */
    public static boolean checkDType(String type) {
        String pattern = "[012345678]";
        Pattern r = Pattern.compile(pattern);
        // Now create matcher object.
        Matcher m = r.matcher(type);
        return m.find();
    }

    /**
     * Binds the renderer to the session before starting the stream, then sends two parameter sets
     * under id 8230. A JSON error only skips the parameter sets, since the stream has already
     * started.
     */
    final Void startStream() {
        DeviceSDK.setRender(mUserid, renderer);
        DeviceSDK.startPlayStream(mUserid, 10, 1);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("param", 13);
            jsonObject.put("value", 1024);
            DeviceSDK.setDeviceParam(mUserid, 8230, jsonObject.toString());
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("param", 6);
            jsonObject1.put("value", 15);
            DeviceSDK.setDeviceParam(mUserid, 8230, jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With firstConnect set, pushes a full configuration through NativeCaller.SetParam in a fixed
     * order. The last one is the 0x2002 account set, which is 8194, the id callBack_setParam waits
     * for before clearing firstConnect and asking the user to reconnect. Otherwise it queries
     * params 8212 and 8229 and starts the stream as startStream does, without its parameter sets.
     * Always returns null.
     */
    final Void configureDevice(long userid) {
        if (firstConnect) {
            // All the sets share one try, so an exception stops every set after it, including the
            // final one that ends first-connect handling.
            try {
                JSONObject alias = new JSONObject();
                alias.put("alias", "NOVA Camera");
                NativeCaller.SetParam(userid, 9986, alias.toString());

                JSONObject record = new JSONObject();
                record.put("record_cover", 1);
                record.put("record_audio", 1);
                NativeCaller.SetParam(userid, 0x2022, record.toString());

                JSONObject alarm = new JSONObject();
                alarm.put("alarm_audio", 0);
                alarm.put("alarm_temp", 0);
                alarm.put("alarmpresetsit", 0);
                alarm.put("input_armed", 0);
                alarm.put("ioin_level", 1);
                alarm.put("iolinkage", 0);
                alarm.put("iolinkage_level", 0);
                alarm.put("mail", 0);
                alarm.put("motion_armed", 1);
                alarm.put("motion_sensitivity", 5);
                alarm.put("pirenable", 0);
                alarm.put("record", 1);
                alarm.put("schedule_enable", 1);
                alarm.put("schedule_fri_0", -1);
                alarm.put("schedule_fri_1", -1);
                alarm.put("schedule_fri_2", -1);
                alarm.put("schedule_mon_0", -1);
                alarm.put("schedule_mon_1", -1);
                alarm.put("schedule_mon_2", -1);
                alarm.put("schedule_sat_0", -1);
                alarm.put("schedule_sat_1", -1);
                alarm.put("schedule_sat_2", -1);
                alarm.put("schedule_sun_0", -1);
                alarm.put("schedule_sun_1", -1);
                alarm.put("schedule_sun_2", -1);
                alarm.put("schedule_thu_0", -1);
                alarm.put("schedule_thu_1", -1);
                alarm.put("schedule_thu_2", -1);
                alarm.put("schedule_tue_0", -1);
                alarm.put("schedule_tue_1", -1);
                alarm.put("schedule_tue_2", -1);
                alarm.put("schedule_wed_0", -1);
                alarm.put("schedule_wed_1", -1);
                alarm.put("schedule_wed_2", -1);
                alarm.put("snapshot", 0);
                alarm.put("upload_interval", 0);

                NativeCaller.SetParam(userid, 0x2017, alarm.toString());

                JSONObject time = new JSONObject();
                time.put("ntp_enable", 1);
                time.put("ntp_svr", "time.windows.com");
                // The offset in seconds with its sign flipped. For example, UTC+8 has a raw offset
                // of 28,800,000 ms, which gives 28800 and then -28800. getRawOffset leaves out
                // daylight saving.
                time.put("timezone", (TimeZone.getDefault().getRawOffset() / 1000) * -1);
                NativeCaller.SetParam(userid, 0x2015, time.toString());

                JSONObject user = new JSONObject();
                user.put("user1", "");
                user.put("pwd1", "");
                user.put("user2", "");
                user.put("pwd2", "");
                user.put("user3", "admin");
                // Gives the admin account the password parsed from the key, which is the same user
                // and password openConnection logs in with.
                user.put("pwd3", pwd);
                NativeCaller.SetParam(userid, 0x2002, user.toString());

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
     * Creates new audio objects on every call, replacing any earlier ones, then starts a
     * connection attempt. The recorder reports captured audio back through AudioRecordData.
     */
    public void connectIPC() {
        if (!parsed) {
            return;
        }

        audioBuffer = new CustomBuffer();
        audioPlayer = new AudioPlayer(audioBuffer);
        audioRecorder = new CustomAudioRecorder(this);

        connectObservable.subscribe(new ConnectResultSubscriber(this));
    }

    /**
     * Runs on the computation thread through ConnectOnSubscribe. Returns -1 if createDevice gives
     * no positive handle, and otherwise openDevice's result. mUserid is set only when that result
     * is positive, so callbacks for a failed handle are ignored.
     */
    final int openConnection() {
        DeviceSDK.initialize("");
        long userid = DeviceSDK.createDevice("admin", pwd, "",
                0, deviceId, 1);
        int result = -1;
        if (userid > 0) {
            result = DeviceSDK.openDevice(userid);
            if (result > 0) {
                mUserid = userid;
            }
        }
        return result;
    }

    /**
     * Creates the renderer with this player as its listener and attaches the renderer and a touch
     * listener to the view. GLSurfaceView allows setRenderer only once per view, so loadData must
     * not run twice on the same view.
     */
    private void setupView(GLSurfaceView view) {

        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        renderer = new PreviewRenderer(view);
        renderer.setListener(this);

        view.setRenderer(renderer);

        view.setOnTouchListener(new PlayerTouchListener(this, mDisplayMetrics, view));
    }

    boolean pinching;
    float startSpacing, moveX, moveY, currentSpacing;
    float downX, downY;

    /**
     * Distance between the first two pointers; for example, (0,0) and (3,4) give 5. With only one
     * pointer, getX(1) throws, dx and dy stay 0, and the result is 0.
     */
    final float spacing(MotionEvent event) {
        float dx = 0.0F;
        float dy = 0.0F;

        try {
            dx = event.getX(0) - event.getX(1);
            dy = event.getY(0) - event.getY(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (float) Math.sqrt((double) (dx * dx + dy * dy));
    }

    // on a password error, retry once with an empty password (camera freshly reset)
    private void retryLogin(long userId) {
        // A second password error after the retry tears the instance down and reports failure.
        // Setting mUserid to -1 makes its later callbacks ignored.
        if (loginAttempted) {
            if (userId > 0) {
                NativeCaller.Stop(userId);
                NativeCaller.DestroyInstance(userId);
                mUserid = -1L;
            }
            playerCallBack.onConnectFailed(1);
        } else if (pwd != null && !pwd.equals("")) {
            // This runs only when a non-empty password was used. The instance is replaced by one
            // logging in with an empty password, and firstConnect is set, so configureDevice and
            // callBack_setParam run the first-connection handling.
            loginAttempted = true;
            if (userId > 0) {
                NativeCaller.Stop(userId);
                NativeCaller.DestroyInstance(userId);
                mUserid = -1L;
            }
            firstConnect = true;
            // If creation or Start fails, mUserid stays -1 and callbacks for any handle are then
            // ignored.
            long userid = NativeCaller.CreateInstance("admin", "", "", 0, deviceId, 1);
            if (userid > 0 && NativeCaller.Start(userid) > 0) {
                mUserid = userid;
            }
        } else {
            playerCallBack.onConnectFailed(1);
        }
    }

    /**
     * Called on status 100. Routes play callbacks to this player, then subscribes the init
     * observable, which runs CameraInfoOnSubscribe off the main thread. The userId argument is not
     * used.
     */
    private void registerPlayListener(long userId) {
        BridgeService.setPlayListener(this);
        initObservable.subscribe(new InitSubscriber(this));
    }


    @Override
    public void callBack_getParam(long userId, long paramType, String paramValue) {

    }

    /**
     * Only results for the current session count. During first-connection handling only 8194
     * matters: it clears firstConnect and shows the restart notice. Afterwards 8213, 8210 and 8228
     * each bring up a dialog; all other ids and the result value are ignored.
     */
    @Override
    public void callBack_setParam(long userId, long paramType, int result) {
        if (userId != mUserid) {
            return;
        }
        int param = new Long(paramType).intValue();
        if (firstConnect) {
            if (param == 8194) {
                firstConnect = false;
                String msg = "It is the first connection since the last reset of smart camera. Now the smart camera will restart after initialization. Please connect again 1 minute later.";
                showToast(msg);
            }
        } else {
            if (param == 8213) {
                String msg = "Smart camera's timezone is synchronized with your smartphone";
                showToast(msg);
            } else if (param == 8210) {
                mActivity.runOnUiThread(new ShowToastRunnable(this));
            } else if (param == 8228) {
                String msg = "Format SD Card is completed";
                showToast(msg);
            }
        }

    }

    @Override
    public void recordFileList(long paramLong, int paramInt1, String paramString1,
                               String paramString2, int paramInt2) {

    }

    @Override
    public void cameraGetParamsResult(long paramLong, String paramString) {

    }

    /**
     * Wraps each PCM chunk with its length and a fixed start code and queues it only while local
     * playback runs. Audio that arrives when nobody is listening is dropped.
     */
    @Override
    public void callBackAudioData(long userId, byte[] pcm, int length) {
        if (userId != mUserid) {
            return;
        }
        CustomBufferHead header = new CustomBufferHead();
        CustomBufferData data = new CustomBufferData();
        header.length = length;
        header.startcode = 0x00ff00ff;
        data.head = header;
        data.data = pcm;
        if (audioPlayer.isAudioPlaying()) {
            audioBuffer.addData(data);
        }

    }

    @Override
    public void callBackVideoData(long userId, byte[] buf, int h264Data, int width) {

    }

    @Override
    public void smartAlarmCodeGetParamsResult(long paramLong, String paramString) {

    }

    @Override
    public void smartAlarmNotify(long paramLong, String paramString) {

    }

    @Override
    public void callBack_RGB(long userId, byte[] buf, int width, int height, int i) {

    }

    /**
     * Sends each recorded chunk to the current session without checking a userId. After a
     * teardown, mUserid is 0 or -1.
     */
    @Override
    public void AudioRecordData(byte[] data, int length) {
        DeviceSDK.SendTalkData(mUserid, data, length);
    }

    /**
     * The arguments are ignored; this only posts EnableTakePictureRunnable to the UI thread.
     */
    @Override
    public void initComplete(int arg0, int arg1, int arg2) {
        mActivity.runOnUiThread(new EnableTakePictureRunnable(this));
    }


    @Override
    public void takePicture(byte[] videoBuffer, int imgWidth, int imgHeight) {
        // no snapshot requested: store a thumbnail as the camera's preview image
        if (!snapshotRequested) {
            // RGB_565 takes 2 bytes per pixel; for example, a 1280x720 frame needs 1,843,200
            // bytes.
            byte[] rgb = new byte[imgWidth * imgHeight * 2];
            NativeCaller.YUV420ToRGB565(videoBuffer, rgb, imgWidth, imgHeight);
            ByteBuffer buffer = ByteBuffer.wrap(rgb);
            Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.RGB_565);
            bitmap.copyPixelsFromBuffer(buffer);

            // Scales and crops to 396x300. OPTIONS_RECYCLE_INPUT frees the full-size bitmap.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 396, 300,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

            String path = StoragePaths.imageCacheDir;
            File main = new File(path);
            if (!main.exists()) {
                main.mkdir();
            }
            // ".ipc" is appended directly to imageCacheDir, so the folder it names depends on how
            // that string ends.
            path += ".ipc";
            main = new File(path);
            if (!main.exists()) {
                main.mkdir();
            }
            // There is one preview file per accessory, and each new preview overwrites the
            // previous one.
            path += "/" + plugId + ".jpg";
            File file = new File(path);
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                JSONObject jObject;
                // Merges into any JSON already stored under plugId, keeping its other fields, then
                // posts IPCConnectEvent for this accessory.
                if (PreferenceUtils.Exists(plugId)) {
                    jObject = new JSONObject(PreferenceUtils.Str(plugId));
                } else {
                    jObject = new JSONObject();
                }
                jObject.put("snapshot", path);
                jObject.put("last_open_time", System.currentTimeMillis());
                PreferenceUtils.Put(plugId, jObject.toString());
                EventBus.getDefault().post(new IPCConnectEvent(plugId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            firstSnapshot = false;
            return;
        }

        byte[] rgb = new byte[imgWidth * imgHeight * 2];
        NativeCaller.YUV420ToRGB565(videoBuffer, rgb, imgWidth, imgHeight);
        ByteBuffer buffer = ByteBuffer.wrap(rgb);
        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.RGB_565);
        bitmap.copyPixelsFromBuffer(buffer);

        File main = new File(StoragePaths.imageCacheDir);
        if (!main.exists()) {
            main.mkdir();
        }
        // The photo is named deviceId, an underscore, and the local time to the second, in the
        // cache folder.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd_HH.mm.ss");
        String name = format.format(new Date());
        String path = StoragePaths.imageCacheDir + deviceId + "_" + name + ".jpg";
        File file = new File(path);
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            AppUtils.updatePhoto(mActivity, file);
            showToast("Save the photo successfully");
        } catch (Exception e) {
            showToast("Fail to save the photo");
        }
        // snapshotRequested is cleared after each snapshot, so later frames take the preview
        // path until getSnapshot runs again.
        snapshotRequested = false;
    }

    /**
     * Posts ToastRunnable, which shows msg in a dialog, to the UI thread, so this can be called
     * from any thread.
     */
    final void showToast(final String msg) {
        mActivity.runOnUiThread(new ToastRunnable(this, msg));
    }

    /**
     * Ignores other sessions, then posts an IPCStatueEvent for every status before handling it.
     * Status 0 marks connecting, and 100 registers the play listener before setting connected.
     * 101, 10, 9, 5 and 11 end the attempt with onConnectFailed(status), and 1 goes to retryLogin.
     * Any other code is only logged and posted.
     */
    @Override
    public void receiveDeviceStatus(long userId, int status) {

        if (userId != mUserid) {
            return;
        }

        log("status:" + status);
        IPCStatueEvent event = new IPCStatueEvent(status);
        event.setUserid(userId);
        EventBus.getDefault().post(event);
        if (status == 0) {
            log("设备连接中");
            isConnecting = true;
            playerCallBack.onConnecting();
        }
        if (status == 100) {
            log("设备连接成功");
            registerPlayListener(userId);
            connected = true;
            isConnecting = false;
            playerCallBack.onConnectSuccess();
        } else if (status == 101) {
            log("连接错误");
            connected = false;
            isConnecting = false;
            playerCallBack.onConnectFailed(status);
        } else if (status == 10) {
            log("连接超时");
            connected = false;
            isConnecting = false;
            playerCallBack.onConnectFailed(status);
        } else if (status == 9) {
            log("不在线");
            connected = false;
            isConnecting = false;
            playerCallBack.onConnectFailed(status);
        } else if (status == 5) {
            log("无效ID");
            connected = false;
            isConnecting = false;
            playerCallBack.onConnectFailed(status);
        } else if (status == 11) {
            log("断开");
            connected = false;
            isConnecting = false;
            playerCallBack.onConnectFailed(status);
        } else if (status == 1) {
            log("用户名密码错误");
            connected = false;
            isConnecting = false;
            // A password error goes to retryLogin, which may start a new instance or report
            // failure.
            retryLogin(userId);
        }

    }
}
