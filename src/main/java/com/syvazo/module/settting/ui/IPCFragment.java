/*
 * Runs a full-screen live view of a network camera with pan, zoom, listen, talk and snapshot
 * controls, plus a settings dialog that reads and writes camera parameters. onCreate binds the
 * views, reads the camera's key from the launching intent, builds an IpcPlayer inside a
 * PlayerController and registers for settings callbacks. onConnectSuccess then stores the session
 * id in mUserid and sets deviceReady, which the time zone, Wi-Fi, SD card and motion settings
 * check before they send anything. Those settings are written with NativeCaller.SetParam on worker
 * threads behind a progress spinner, and callBack_setParam closes the spinner when the camera
 * answers. callBack_getParam caches the Wi-Fi list, alarm object and flip state that the dialog
 * later edits and sends back.
 */
package com.syvazo.module.settting.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.crypto.CodecHelper;
import com.statusbar.util.StatusBarHelper;
import com.syvazo.model.CloseActivityEvent;
import com.syvazo.model.IPCData;
import com.syvazo.model.IPCEvent;
import com.syvazo.nova.R;
import com.syvazo.player.CameraPlayer;
import com.syvazo.player.IpcPlayer;
import com.syvazo.player.PlayerCallback;
import com.syvazo.player.PlayerController;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.MyViewFlipper;
import com.syvazo.util.QrCodeUtils;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;
import com.syvazo.util.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.rinfonchan.rinfon_annotations.annotations.Safer;

import hsl.p2pipcam.activity.BridgeService;
import hsl.p2pipcam.activity.PlayListener;
import hsl.p2pipcam.activity.SettingsListener;
import hsl.p2pipcam.nativecaller.NativeCaller;
import hsl.p2pipcam.util.AudioPlayer;
import hsl.p2pipcam.util.CustomBuffer;
import hsl.p2pipcam.util.CustomBufferData;
import hsl.p2pipcam.util.CustomBufferHead;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An activity (it extends RxActivity) that is also the player's connection callback and the native
 * layer's play and settings listener. Those callbacks write shared fields and post all view work
 * through runOnUiThread. UI handlers then read the cached parameters.
 */
public class IPCFragment extends com.trello.rxlifecycle.components.RxActivity implements PlayerCallback, PlayListener, SettingsListener {

    /**
     * Looked up with findViewById instead of being bound. It is hidden in landscape and shown
     * again in portrait.
     */
    RelativeLayout commonBar;
    @BindView(R.id.common_bar_title)
    TextView commonBarTitle;
    @BindView(R.id.ipc_glview)
    GLSurfaceView glView;
    PlayerController player;
    IPCData ipcData;
    @BindView(R.id.ipc_control_move)
    Button ipcControlMove;
    @BindView(R.id.ipc_control_listener)
    Button ipcControlListener;
    @BindView(R.id.ipc_control_speak)
    Button ipcControlSpeak;
    @BindView(R.id.ipc_control_flipper)
    MyViewFlipper ipcControlFlipper;
    @BindView(R.id.ipc_control_main)
    LinearLayout ipcControlMain;
    @BindView(R.id.ipc_control_snapshot)
    Button ipcControlSnapshot;
    @BindView(R.id.ipc_control_speak_btn)
    ImageView ipcControlSpeakBtn;
    private boolean flagA = false;
    private boolean flagB = true;
    /**
     * Shared by all press-and-hold buttons, so only one repeating pan or zoom runs at a time. It
     * is replaced on each press and nulled on release.
     */
    private Timer timer = new Timer();
    private Unbinder unbinder;
    private boolean flagC = false;
    Bitmap qrBitmap = null;
    /**
     * Set once the player connects, or when the reset reply arrives. The settings that talk to the
     * camera do nothing while it is false, and in portrait the control bar stays hidden.
     */
    boolean deviceReady;
    /**
     * Set when Play Record opens the record screen. onRestart reads it and clears it so that the
     * live stream restarts only after that screen.
     */
    private boolean recordPlayed;
    /**
     * While true, callBack_setParam ignores every result except type 8194, and it returns early
     * without closing the spinner.
     */
    private boolean awaitingReset;
    /**
     * Stays 0 until onConnectSuccess copies the player's session id. Every native callback
     * compares its user id with this value, so replies for other sessions are dropped.
     */
    long mUserid;
    String devId;
    /**
     * Holds the same string as mKey. Both are assigned together from the "key" field that
     * CameraPlayer.createIPCData returns.
     */
    String readQRcodeImageStr;
    private String ssid;
    String pwd;
    String name;
    String mKey;
    boolean audioOn;
    AudioPlayer audioPlayer;
    CustomBuffer customBuffer;
    private byte[] lock = new byte[0];
    /**
     * The list from the last type 8212 reply, or null if that reply did not parse. The Wi-Fi
     * confirm handler searches it for the typed SSID.
     */
    JSONArray wifiArray;
    /**
     * The last parsed type 8229 reply. It is set to null when the reply fails to parse or lacks
     * "flip".
     */
    private JSONObject camParamJSONObject;
    /**
     * The last type 8216 reply. The motion switch edits this object in place and sends it back, so
     * motion can be set only after a reply has been parsed.
     */
    JSONObject alarmParamJSONObject;
    /**
     * One field shared by every spinner. Each new spinner overwrites the reference, and
     * dismissProgressDialogOnUiThread and onBackPressed close whichever spinner is stored.
     */
    ProgressDialog progressDialog;
    AlertDialog settingDialog;
    /**
     * Inflated once in createSettingView and reused by every settings dialog, so switch listeners
     * and states survive between openings.
     */
    private View settingView;
    IOSSwitch horizontalFlipBtn;
    boolean horizontalFlip;
    IOSSwitch verticalFlipBtn;
    boolean verticalFlip;
    IOSSwitch motionDetectBtn;
    private boolean wifiSettingEnabled;
    /**
     * Only calls the no-argument constructor. The views and player are set up later in onCreate.
     */
    public static IPCFragment newInstance() {
        IPCFragment fragment = new IPCFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipc_layout);
        commonBar = (RelativeLayout) findViewById(R.id.common_bar);

        // Binding must come after setContentView so that the bound views exist. It also must come
        // before hideFlipper and initData, which use bound fields.
        unbinder = ButterKnife.bind(this);
        // Registered so that onEvent(IPCEvent) receives posts. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        hideFlipper();
        initData();
        // Runs after initData, so the connection is already under way when the dialog views are
        // built. The switches start from whatever flip and alarm state is cached at that moment.
        initMenu();

        // set the status bar colour to black
        StatusBarHelper.setStatusBarColor(this, Color.BLACK, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from Play Record, which stopped the live stream and hid the controls.
        if (recordPlayed) {
            recordPlayed = false;
            // Reopens the stream on the same session id, which onConnectSuccess stored earlier.
            NativeCaller.StartStream(mUserid, 10, 1);
            ipcControlFlipper.setVisibility(View.VISIBLE);
        }
    }

    private void hideFlipper() {
        // The control bar stays hidden until onConnectSuccess shows it, or until the screen turns
        // to landscape.
        ipcControlFlipper.setVisibility(View.GONE);
    }

    private void cancelTimer() {
        // A cancelled java.util.Timer cannot schedule again, so the field is nulled and each press
        // builds a new Timer. The null check covers a release without a press and the call from
        // onDestroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick(R.id.ipc_control_snapshot)
    public void toSnapshot() {
        // The player handles capture and saving. Nothing here waits for the result.
        player.getSnapshot();
    }

    public void initData() {
        // Sets the bar title, then starts the connection. The spinner that connectIPC opens is
        // closed by onConnectSuccess or onConnectFailed.
        commonBarTitle.setText(StringResUtils.s(getResources().getString(R.string.device_managent_ip_camera)));

        connectIPC();

    }


    /**
     * Sends toZoom(0). It runs on the Timer thread while the zoom button is held.
     */
    final void zoomIn() {
        player.toZoom(0);
    }

    /**
     * Sends toZoom(1), repeated in the same way as zoomIn.
     */
    final void zoomOut() {
        player.toZoom(1);
    }

    /**
     * Passes the direction code to the player unchanged. It is called from the Timer thread for
     * repeats and from the UI thread once on release.
     */
    final void moveCamera(int direction) {
        player.toMove(direction);
    }

    public void connectIPC() {

        // The spinner is indeterminate and cancelable. Cancelling it runs onBackPressed, which
        // leaves the screen instead of waiting for the connection.
        progressDialog = ProgressDialog.show(this, "", StringResUtils.s(getResources().getString(R.string.loading)), true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });

        ipcData = new IPCData();

        Bundle bundle = getIntent().getExtras();
        // The extras must carry "data" and "name". The key is stored in ipcData so that the player
        // builder and createIPCData read the same value.
        ipcData.setKey(bundle.getString("data"));
        ipcData.setName(bundle.getString("name"));
        try {
            // the camera's id, QR text, name and password, read from its key as the player reads them
            JSONObject info = CameraPlayer.createIPCData(ipcData.getKey(), ipcData.getName());
            devId = info.getString("devID");
            // The same key string serves as the QR payload for Show QR Code and as the JSON
            // template that New QR Code rewrites.
            readQRcodeImageStr = mKey = info.getString("key");
            name = info.getString("name");
            pwd = info.getString("pwd");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The controller wraps an IpcPlayer. Callbacks come back to this activity, and frames are
        // drawn on glView.
        player = new PlayerController();
        player.setPlayer(IpcPlayer.createBuilder()
                .setActivity(this)
                .setData(ipcData)
                .setPlayerCallBack(this)
                .bindPlayView(glView)
                .build());

        // The settings listener is registered before playback starts. onDestroy removes it with
        // unRegisterSettingsListener.
        BridgeService.registerSettingsListener(this);
        player.startPlay();

    }


    /** Closes the settings spinner, if one is open, on the UI thread; the field is cleared. */
    private void dismissProgressDialogOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }

    @OnClick({R.id.common_bar_back, R.id.common_bar_close})
    public void toClose() {
        // Posts CloseActivityEvent before finishing so that other EventBus subscribers can react
        // to this screen closing.
        EventBus.getDefault().post(new CloseActivityEvent());
        finish();
    }

    @Subscribe
    public void onEvent(IPCEvent event) {
        toClose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The player is released and the listeners removed before the views are unbound. Callbacks
        // that arrive afterwards would find no receiver instead of unbound views.
        player.releasePlay();
        BridgeService.unRegisterSettingsListener(this);

        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        cancelTimer();
    }

    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is posted to the UI thread so that callBack_setParam can call this
                // method directly. Each call opens a new dialog with an OK button.
                AlertDialog2.createBuilder(IPCFragment.this).setOk("OK").setContent(msg).preBuilder().show();
            }
        });
    }

    public final void log(String info) {
        Logger.i(this.getClass().getName(), info);
    }

    @Override
    public void callBackAudioData(final long mUserId, final byte[] pcm, final int length) {
        log("callbackaudioData = " + length);
        if (mUserId == mUserid) {
            CustomBufferHead head = new CustomBufferHead();
            CustomBufferData data = new CustomBufferData();
            head.length = length;
            head.startcode = 0xFF00FF;
            data.head = head;
            data.data = pcm;
            if (audioPlayer.isAudioPlaying()) {
                customBuffer.addData(data);
            }

        }

    }

    @Override
    public void callBackVideoData(long mUserId, byte[] buf, int h264Data, int length) {

    }

    @Override
    public void callBack_RGB(long userId, byte[] rgb, int width, int height, int type) {

    }

    @Override
    public void callBack_getParam(long userId, long type, String result) {

        if (userId == mUserid) {
            if (type == 8229) {
                try {
                    camParamJSONObject = new JSONObject(result);
                    int flip = camParamJSONObject.getInt("flip");
                    // Converts the combined "flip" value into the two booleans: 0 turns both off,
                    // 1 sets vertical only, 2 sets horizontal only, and 3 sets both.
                    // sendFlipSetting uses the same table in reverse. Any other value leaves both
                    // booleans unchanged.
                    switch (flip) {
                        case 0:
                            horizontalFlip = false;
                            verticalFlip = false;
                            break;
                        case 1:
                            horizontalFlip = false;
                            verticalFlip = true;
                            break;
                        case 2:
                            horizontalFlip = true;
                            verticalFlip = false;
                            break;
                        case 3:
                            horizontalFlip = true;
                            verticalFlip = true;
                            break;
                        default:
                    }
                    // The switches belong to settingView, so they are updated on the UI thread.
                    // The booleans are written first, so the runnable sees the new values.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            horizontalFlipBtn.setOn(horizontalFlip);
                            verticalFlipBtn.setOn(verticalFlip);
                        }
                    });
                } catch (Exception e) {
                    // A parse failure leaves horizontalFlip and verticalFlip at their previous
                    // values. Only the cached object is cleared.
                    camParamJSONObject = null;
                }

            } else if (type == 8214) {

            } else if (type == 8211) {

            } else if (type == 8212) {
                try {
                    // Only stored here. The Wi-Fi dialog reads it when Confirm is pressed.
                    wifiArray = new JSONArray(result);
                } catch (JSONException e) {
                    wifiArray = null;
                    e.printStackTrace();
                }

            } else if (type == 8217) {

            } else if (type == 8225) {

            } else if (type == 8216) {

                try {
                    // The whole object is kept, not only "motion_armed", because the motion switch
                    // sends the full object back with changed fields. On the UI, 1 turns the
                    // switch on and any other value turns it off.
                    alarmParamJSONObject = new JSONObject(result);
                    final int motionArmed = alarmParamJSONObject.getInt("motion_armed");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            motionDetectBtn.setOn(motionArmed == 1);
                        }
                    });

                } catch (Exception e) {
                    alarmParamJSONObject = null;
                }
            }

        }
    }

    @Override
    public void callBack_setParam(long userId, long type, int result) {
        if (mUserid == userId) {
            // Narrows the long type for the int comparisons below. All the types compared here fit
            // in an int.
            int type_int = new Long(type).intValue();
            // After a reset, only result 8194 ends the waiting state. It marks the device ready
            // and shows the restart notice. Every result returns here, before the spinner is
            // dismissed.
            if (awaitingReset) { // IPC reset
                if (type_int == 8194) {
                    awaitingReset = false;
                    deviceReady = true;
                    showToast("It is the first connection since the last reset of smart camera. Now the smart camera will restart after initialization. Please connect again 1 minute later.");
                }
                return;
            }
            // Three result types get a message: 8213 for time zone, 8210 for Wi-Fi and 8228 for SD
            // card format. Other types close the spinner without a message.
            if (type_int == 8213) {
                showToast("Smart camera's timezone is synchronized with your smartphone");

            } else if (type_int == 8210) {
                showToast("Finish setting, please restart your smart camera.");
            } else if (type_int == 8228) {
                showToast("Format SD Card is completed");

            }


                // A result closes the spinner its setting opened (motion, time zone, SD card).
                dismissProgressDialogOnUiThread();

        }

    }

    @Override
    public void recordFileList(long userId, int paramInt, String result, String result2, int channelid) {

    }

    @Override
    public void cameraGetParamsResult(long userId, String param) {

    }

    @Override
    public void smartAlarmCodeGetParamsResult(long userId, String param) {

    }

    @Override
    public void smartAlarmNotify(long userId, String param) {

    }

    @OnClick(R.id.ipc_control_listener)
    public void toListener() {
        // Toggles on the player's own listening state rather than a local flag. The icon and text
        // colour follow the new state.
        if (player.isListening()) {
            player.stopListen();
            ipcControlListener.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_ipc_monitor_inactive_fullscreen), null, null);
            ipcControlListener.setTextColor(getResources().getColor(R.color.colorIPCControlIconText));
        } else {
            player.startListen();
            ipcControlListener.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_ipc_monitor_active_fullscreen), null, null);
            ipcControlListener.setTextColor(getResources().getColor(R.color.colorIPCControlIconTextsel));
        }
    }

    @OnTouch(R.id.ipc_control_speak_btn)
    public boolean toTalk(View v, MotionEvent event) {
        // Push to talk starts on press and stops on release or cancel. Listening is stopped before
        // talking starts and is not resumed on release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (player.isListening()) {
                    player.stopListen();
                }

                player.startTalk();
                ipcControlSpeakBtn.setImageResource(R.drawable.icon_ipc_talk_active_fullscreen);
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                player.stopTalk();
                ipcControlSpeakBtn.setImageResource(R.drawable.icon_ipc_talk_inactive_fullscreen);
                break;
            }
        }
        // Consuming the event keeps later events of the gesture coming to this view, so ACTION_UP
        // and ACTION_CANCEL reach the handler.
        return true;
    }

    @OnClick(R.id.ipc_control_move)
    public void toMove() {
        // Moves the flipper forward to child 1, the move panel, with left-sliding animations. The
        // local animation with fill-after is loaded but not attached to the flipper.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        animation.setFillAfter(true);
        ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
        ipcControlFlipper.setDisplayedChild(1);
    }

    @OnClick({R.id.ipc_control_move_back, R.id.ipc_control_speak_back})
    public void toMainControl() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        animation.setFillAfter(true);
        ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
        ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
        ipcControlFlipper.setDisplayedChild(0);
    }

    @OnTouch(R.id.ipc_control_move_left)
    @Safer
    public boolean toMoveLeft(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setAlpha((float) 0.5);

                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        moveCamera(4);
                    }
                }, 0, 200);

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                v.setAlpha((float) 1);
                cancelTimer();
                moveCamera(5);
                break;
            }
        }
        return true;
    }

    @OnTouch(R.id.ipc_control_move_right)
    @Safer
    public boolean toMoveRight(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setAlpha((float) 0.5);

                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        moveCamera(6);
                    }
                }, 0, 200);

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                v.setAlpha((float) 1);

                cancelTimer();


                moveCamera(7);
                break;
            }
        }
        return true;
    }

    @OnTouch(R.id.ipc_control_move_up)
    @Safer
    public boolean toMoveUp(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setAlpha((float) 0.5);
                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        moveCamera(0);
                    }
                }, 0, 200);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                v.setAlpha((float) 1);

                cancelTimer();

                moveCamera(1);
                break;
            }
        }
        return true;
    }

    @OnTouch(R.id.ipc_control_move_down)
    @Safer
    public boolean toMoveDown(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setAlpha((float) 0.5);

                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        moveCamera(2);
                    }
                }, 0, 200);

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                v.setAlpha((float) 1);
                cancelTimer();

                moveCamera(3);
                break;
            }
        }
        return true;
    }

    @OnTouch(R.id.ipc_control_zoom_out)
    @Safer
    public boolean toZoomIn(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setAlpha((float) 0.5);
                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        zoomIn();
                    }
                }, 0, 200);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                v.setAlpha((float) 1);
                cancelTimer();

                break;
            }
        }
        return true;
    }

    @OnTouch(R.id.ipc_control_zoom_in)
    @Safer
    public boolean toZoomOut(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setAlpha((float) 0.5);

                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        zoomOut();
                    }
                }, 0, 200);

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                v.setAlpha((float) 1);

                cancelTimer();
                break;
            }
        }
        return true;
    }

    @OnClick(R.id.ipc_control_speak)
    public void toSpeakLayout() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        animation.setFillAfter(true);
        ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
        ipcControlFlipper.setDisplayedChild(2);


    }

    // Bodies run by the @Safer touch closures (TouchAdviceA..F): each proceeds into its handler.
    static final boolean handleMoveLeftTouch(IPCFragment fragment, View v, MotionEvent event, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toMoveLeft(v, event);
    }

    static final boolean handleMoveRightTouch(IPCFragment fragment, View v, MotionEvent event, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toMoveRight(v, event);
    }

    static final boolean handleMoveUpTouch(IPCFragment fragment, View v, MotionEvent event, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toMoveUp(v, event);
    }

    static final boolean handleMoveDownTouch(IPCFragment fragment, View v, MotionEvent event, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toMoveDown(v, event);
    }

    static final boolean handleZoomInTouch(IPCFragment fragment, View v, MotionEvent event, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toZoomIn(v, event);
    }

    static final boolean handleZoomOutTouch(IPCFragment fragment, View v, MotionEvent event, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toZoomOut(v, event);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refresh the layout when the screen rotates

        final int orientation = newConfig.orientation;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The video fills the screen, the title bar is hidden and the controls are shown.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int width = dm.widthPixels;
                    int height = dm.heightPixels;

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) glView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    glView.setLayoutParams(layoutParams);
                    glView.setX(0);
                    glView.setY(0);

                    commonBar.setVisibility(View.GONE);
                    ipcControlFlipper.setVisibility(View.VISIBLE);


                } else if (orientation == 1) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int width = dm.widthPixels;
                    int height = dm.heightPixels;

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) glView.getLayoutParams();
                    layoutParams.width = width;
                    // Keeps a 4:3 picture across the screen width. For example, a display 1080
                    // pixels wide gives a surface 1080 × 810.
                    layoutParams.height = width * 3 / 4;
                    glView.setLayoutParams(layoutParams);
                    glView.setX(0);
                    glView.setY(0);

                    commonBar.setVisibility(View.VISIBLE);
                    if (deviceReady) {
                        ipcControlFlipper.setVisibility(View.VISIBLE);
                    } else {
                        ipcControlFlipper.setVisibility(View.GONE);
                    }

                }
            }
        });
    }


    /**
     * Holds the DialogInterface passed to the Confirm click. The valid path restores its showing
     * flag through this field and then dismisses it.
     */
    DialogInterface wifiDialog;
    private View wifiView;
    EditText ssidEdit;
    EditText pwdEdit;
    EditText pwdAgainEdit;

    /**
     * Both dialog bodies are built once, here. The Wi-Fi view is built first and takes its SSID
     * from the current connection.
     */
    public void initMenu() {
        initWifiView();
        createSettingView();
    }

    @OnClick(R.id.common_bar_setting)
    public void toSettingMenu() {


        ViewGroup viewGroup = (ViewGroup) settingView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(settingView);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringResUtils.s("IPC Setting"));
        builder.setView(settingView);
        builder.setNegativeButton(StringResUtils.s("Cancel"), null);
        settingDialog = builder.show();
        // getButton returns the button only after the dialog is shown, so the text size is set
        // after builder.show().
        settingDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);


    }

    /**
     * Each cell dismisses settingDialog and clears the field before acting, so the dialog is
     * closed before any spinner, confirmation or new screen appears. Toggling a switch does not
     * close the dialog.
     */
    private void createSettingView() {
        //add setting layout


        settingView = LayoutInflater.from(this).inflate(R.layout.setting, null);

        ((LocalTextView) settingView.findViewById(R.id.sync_timezone_text)).setLocalText("SYNC with phone's timezone");
        ((LinearLayout) settingView.findViewById(R.id.sync_timezone_cell)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingDialog.dismiss();
                settingDialog = null;
                syncTimezone();
            }
        });

        LinearLayout wifiSettingCell = (LinearLayout) settingView.findViewById(R.id.set_wifi_cell);
        // The Wi-Fi cell and its divider are shown only when wifiSettingEnabled is true. Otherwise
        // both are removed from the layout.
        if (wifiSettingEnabled) {
            wifiSettingCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingDialog.dismiss();
                    settingDialog = null;
                    showWifiSettingDialog();
                }
            });
            ((LocalTextView) settingView.findViewById(R.id.set_wifi_text)).setLocalText("Wifi Setting");
        } else {
            wifiSettingCell.setVisibility(View.GONE);
            ((LinearLayout) settingView.findViewById(R.id.set_wifi_line)).setVisibility(View.GONE);
        }

        ((LocalTextView) settingView.findViewById(R.id.horizontal_flip_text)).setLocalText(StringResUtils.s("Horizontal Flip"));
        horizontalFlipBtn = (IOSSwitch) settingView.findViewById(R.id.horizontal_flip_btn);
        // Each toggle changes one axis and sends the combined value through sendFlipSetting.
        // Unlike the other settings, this path does not check deviceReady and shows no spinner.
        horizontalFlipBtn.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(boolean isOn) {
                if (isOn) {
                    horizontalFlip = true;
                    sendFlipSetting();
                } else {
                    horizontalFlip = false;
                    sendFlipSetting();
                }
            }
        });


        ((LocalTextView) settingView.findViewById(R.id.vertical_flipt_text)).setLocalText(StringResUtils.s("Vertical Flip"));
        verticalFlipBtn = (IOSSwitch) settingView.findViewById(R.id.vertical_flipt_btn);
        verticalFlipBtn.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(boolean isOn) {
                if (isOn) {
                    verticalFlip = true;
                    sendFlipSetting();
                } else {
                    verticalFlip = false;
                    sendFlipSetting();
                }
            }
        });


        ((LocalTextView) settingView.findViewById(R.id.format_text)).setLocalText(StringResUtils.s("Format SD Card"));
        ((LinearLayout) settingView.findViewById(R.id.format_cell)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingDialog.dismiss();
                settingDialog = null;
                new AlertDialog.Builder(IPCFragment.this)
                        .setTitle(StringResUtils.s("Warning"))
                        .setMessage(StringResUtils.s("Are you sure you want to format SD Card?"))
                        .setPositiveButton(StringResUtils.s("Yes"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                formatSdCard();
                            }


                        })
                        .setNegativeButton(StringResUtils.s("No"), null)
                        .show();


            }
        });


        ((LocalTextView) settingView.findViewById(R.id.motion_detect_text)).setLocalText(StringResUtils.s("Motion Detect"));
        // Turning the switch sends the whole cached alarm object with "motion_armed" changed. The
        // spinner opened here is closed by callBack_setParam, or on the worker thread if building
        // the request fails.
        motionDetectBtn = (IOSSwitch) settingView.findViewById(R.id.motion_detect_btn);
        motionDetectBtn.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean on) {
                if (deviceReady) {

                    // Not cancelable, so the user waits for the reply that closes it.
                    progressDialog = ProgressDialog.show(IPCFragment.this, "", StringResUtils.s("Please wait"), true, false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {


                                if (on) {
                                    // If no type 8216 reply has been parsed, alarmParamJSONObject
                                    // is null. The put throws, the catch below closes the spinner,
                                    // and nothing is sent.
                                    alarmParamJSONObject.put("motion_armed", 1);
                                } else {
                                    alarmParamJSONObject.put("motion_armed", 0);
                                }


                                // Twenty-one schedule keys, three slots for each day of the week,
                                // are all overwritten with -1 before the object is sent.
                                alarmParamJSONObject.put("schedule_fri_0", -1);
                                alarmParamJSONObject.put("schedule_fri_1", -1);
                                alarmParamJSONObject.put("schedule_fri_2", -1);
                                alarmParamJSONObject.put("schedule_mon_0", -1);
                                alarmParamJSONObject.put("schedule_mon_1", -1);
                                alarmParamJSONObject.put("schedule_mon_2", -1);
                                alarmParamJSONObject.put("schedule_sat_0", -1);
                                alarmParamJSONObject.put("schedule_sat_1", -1);
                                alarmParamJSONObject.put("schedule_sat_2", -1);
                                alarmParamJSONObject.put("schedule_sun_0", -1);
                                alarmParamJSONObject.put("schedule_sun_1", -1);
                                alarmParamJSONObject.put("schedule_sun_2", -1);
                                alarmParamJSONObject.put("schedule_thu_0", -1);
                                alarmParamJSONObject.put("schedule_thu_1", -1);
                                alarmParamJSONObject.put("schedule_thu_2", -1);
                                alarmParamJSONObject.put("schedule_tue_0", -1);
                                alarmParamJSONObject.put("schedule_tue_1", -1);
                                alarmParamJSONObject.put("schedule_tue_2", -1);
                                alarmParamJSONObject.put("schedule_wed_0", -1);
                                alarmParamJSONObject.put("schedule_wed_1", -1);
                                alarmParamJSONObject.put("schedule_wed_2", -1);


                                // The request uses type 8215, while replies of type 8216 fill this
                                // object. The request is sent from the worker thread.
                                NativeCaller.SetParam(mUserid, 8215, alarmParamJSONObject.toString());
                            } catch (Exception e) {
                                dismissProgressDialogOnUiThread();
                                e.printStackTrace();
                            }
                        }
                    }).start();


                }

            }
        });


        ((LocalTextView) settingView.findViewById(R.id.play_record_text)).setLocalText(StringResUtils.s("Play Record"));
        ((LinearLayout) settingView.findViewById(R.id.play_record_cell)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingDialog.dismiss();
                settingDialog = null;

                // The control bar is hidden before the record screen starts, and onRestart shows
                // it again.
                ipcControlFlipper.setVisibility(View.GONE);
                // Audio and the live stream are stopped before the record screen opens, and the
                // control bar is hidden; onRestart shows both again.
                recordPlayed = true;
                // Audio is torn down only if audioOn is set. The native audio is stopped, the
                // queued PCM frames are cleared, and local playback stops.
                if (audioOn) {
                    audioOn = false;
                    NativeCaller.StopAudio(mUserid);
                    customBuffer.ClearAll();
                    audioPlayer.AudioPlayStop();
                }
                NativeCaller.StopStream(mUserid);
                Bundle mBundle = new Bundle();
                mBundle.putLong("userID", mUserid);

                // The record screen receives only the session id under "userID".
                Intent mIntent = new Intent(IPCFragment.this, RecordSearchActivity.class);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });

        ((LocalTextView) settingView.findViewById(R.id.read_current_text)).setLocalText("Show QR Code");
        ((LinearLayout) settingView.findViewById(R.id.read_current_pwd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingDialog.dismiss();
                settingDialog = null;

                // Encodes the stored key string as a QR bitmap. The bitmap is passed as a
                // Parcelable extra together with the id, password and name read in connectIPC.
                qrBitmap = QrCodeUtils.createQRImage(readQRcodeImageStr);
                Bundle mBundle = new Bundle();
                mBundle.putString("devID", devId);
                mBundle.putString("pwd", pwd);
                mBundle.putString("name", name);
                mBundle.putParcelable("bitmap", qrBitmap);

                Intent mIntent = new Intent(IPCFragment.this, ReadCurrentPwdActivity.class);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });


        ((LocalTextView) settingView.findViewById(R.id.generate_new_text)).setLocalText(StringResUtils.s("New QR Code"));
        ((LinearLayout) settingView.findViewById(R.id.generate_new_pwd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingDialog.dismiss();
                settingDialog = null;

                Bundle mBundle = new Bundle();
                mBundle.putString("name", name);
                mBundle.putString("devID", devId);
                mBundle.putLong("userID", mUserid);
                // A fresh six-character password is generated on every click. It goes to the next
                // screen as "pwd".
                String random_pwd = DensityUtil.RandomString(6);
                mBundle.putString("pwd", random_pwd);
                // The id and the new password are joined with ":" and then encrypted. For example,
                // an id of abc with a password of x1y2z3 encrypts the text "abc:x1y2z3".
                String encrypted = CodecHelper.Encrypt(devId + ":" + random_pwd);

                try {
                    // mKey is parsed as a flat JSON object, and only its "key" entry is replaced
                    // by the encrypted text. If mKey is not valid JSON, the exception is swallowed
                    // and the intent carries no "newQR".
                    Map<String, String> jsonMap = new Gson().fromJson(mKey, Map.class);
                    // a missing key yields no map
                    if (jsonMap != null) {
                        jsonMap.put("key", encrypted);
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        mBundle.putString("newQR", gson.toJson(jsonMap));
                    }
                } catch (JsonSyntaxException e) {
                }

                // Extras passed on: the name, the id, the session id, the new password and, when
                // parsing worked, the rewritten key.
                Intent mIntent = new Intent(IPCFragment.this, GenerateNewPwdActivity.class);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });

        try {
            // Sets the switch's starting state when the view is built. If no alarm reply has been
            // parsed yet, the object is null, the exception is caught and the switch starts off.
            if (alarmParamJSONObject.get("motion_armed").toString().equals("1")) {
                motionDetectBtn.setOn(true);
            } else {
                motionDetectBtn.setOn(false);
            }

        } catch (Exception e) {
            motionDetectBtn.setOn(false);
        }
        // Both flip switches start from the current booleans. Later 8229 replies update them
        // through callBack_getParam.
        horizontalFlipBtn.setOn(horizontalFlip);
        verticalFlipBtn.setOn(verticalFlip);

    }

    /**
     * Works out the phone's offset from UTC on a worker thread and sends it with an NTP request
     * under type 8213. The spinner is closed by the matching callBack_setParam result.
     */
    void syncTimezone() {
        if (deviceReady) {
            progressDialog = ProgressDialog.show(this, "", StringResUtils.s(getResources().getString(R.string.loading)), true, false);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // time_UTC is formatted in the device's default zone, because sdf has no zone
                    // set. It is the phone's local wall-clock time.
                    long millisUTC = System.currentTimeMillis();
                    Date date_UTC = new Date(millisUTC);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    final String time_UTC = sdf.format(date_UTC);

                    // The same instant in Asia/Shanghai wall-clock time.
                    TimeZone default_timezones = TimeZone.getTimeZone("Asia/Shanghai");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    sdf2.setTimeZone(default_timezones);
                    String time = sdf2.format(date_UTC);

                    // The raw offset of Asia/Shanghai is a fixed +8 h (28,800,000 ms), and that
                    // zone uses no daylight saving.
                    int offset_rawdiff = default_timezones.getRawOffset();
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long quot = 0;
                    try {
                        // Both strings are parsed in the same zone, so their difference is only
                        // the gap between the two wall clocks.
                        Date date_timezone = sdf3.parse(time_UTC);
                        Date date_currentTime = sdf3.parse(time);
                        quot = date_timezone.getTime() - date_currentTime.getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Worked example for a phone at UTC−5: its wall clock is 13 h behind Shanghai,
                    // so quot is −46,800,000 ms. Then offset = 28,800,000 − 46,800,000 =
                    // −18,000,000 ms, offset_s = −18,000, and 18,000 seconds is sent. The sign is
                    // flipped, so zones west of UTC send positive seconds. If parsing fails, quot
                    // stays 0 and −28,800 is sent.
                    int offset = offset_rawdiff + (int) quot;
                    int offset_s = offset / 1000;
                    int offset_s2 = offset_s * -1;


                    try {
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("ntp_enable", 1);
                        jsonObject2.put("ntp_svr", "time.windows.com");
                        jsonObject2.put("timezone", offset_s2);
                        // ntp_enable is 1 and timezone is the signed seconds value from above. The
                        // request is sent from the worker thread.
                        NativeCaller.SetParam(mUserid, 8213, jsonObject2.toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }).start();
        }
    }

    /**
     * Does nothing until the device is connected. The reused wifiView is detached from any earlier
     * dialog before it is shown again.
     */
    void showWifiSettingDialog() {
        if (deviceReady) {
            ViewGroup viewGroup = (ViewGroup) wifiView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(wifiView);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(StringResUtils.s("Wifi Setting"));
            builder.setView(wifiView);
            builder.setNegativeButton(StringResUtils.s("Cancel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Restores the showing flag in case a failed Confirm cleared it, so that
                    // Cancel closes the dialog.
                    setDialogShowing(dialog, true);
                }
            });
            builder.setPositiveButton(StringResUtils.s("Confirm"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    wifiDialog = dialog;
                    // Clears the showing flag before the checks, so the dialog stays open when the
                    // SSID is empty or the passwords are empty or differ. Only the valid path sets
                    // the flag back and dismisses.
                    setDialogShowing(dialog, false);
                    if (!"".equals(ssidEdit.getText().toString())) {

                        String pwd = pwdEdit.getText().toString();
                        String pwdAgain = pwdAgainEdit.getText().toString();
                        if (pwd.equals(pwdAgain)) {
                            // Both passwords must be non-empty. They are already known to be
                            // equal, so the second check repeats the first for the same value.
                            if (!("".equals(pwd)) && !"".equals(pwdAgain)) {
                                if (ssidEdit.getText().toString().length() > 0) {
                                    // The flag is set back to true before dismiss, so the dismiss
                                    // takes effect and the dialog closes before the spinner
                                    // appears.
                                    setDialogShowing(wifiDialog, true);
                                    wifiDialog.dismiss();
                                    progressDialog = ProgressDialog.show(IPCFragment.this, "", StringResUtils.s(getResources().getString(R.string.loading)), true, false);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // The SSID is read again on the worker thread. pwd
                                            // here is the typed password, which shadows the field
                                            // read from the key.
                                            String ssid = ssidEdit.getText().toString();
                                            try {
                                                boolean hasWifiParam = false;
                                                // Only an SSID found in the cached scan list is
                                                // sent. The match takes its security and channel
                                                // from that entry. The first match wins.
                                                if (wifiArray != null) {
                                                    for (int i = 0; i < wifiArray.length(); i++) {
                                                        JSONObject obj = wifiArray.getJSONObject(i);
                                                        if (ssid.equals(obj.getString("ssid"))) {
                                                            hasWifiParam = true;
                                                            JSONObject wifiParamJsonObject = new JSONObject();
                                                            wifiParamJsonObject.put("authtype", obj.getInt("security"));
                                                            wifiParamJsonObject.put("channel", obj.getInt("channel"));
                                                            wifiParamJsonObject.put("defkey", 0);
                                                            wifiParamJsonObject.put("encrypt", 0);
                                                            wifiParamJsonObject.put("key1_bits", 0);
                                                            wifiParamJsonObject.put("key2", "");
                                                            wifiParamJsonObject.put("key2_bits", 0);
                                                            wifiParamJsonObject.put("key3", "");
                                                            wifiParamJsonObject.put("key3_bits", 0);
                                                            wifiParamJsonObject.put("key4", "");
                                                            wifiParamJsonObject.put("key4_bits", 0);
                                                            wifiParamJsonObject.put("keyformat", 0);
                                                            wifiParamJsonObject.put("mode", 0);
                                                            wifiParamJsonObject.put("ssid", ssid);
                                                            // Security 1 puts the password in key1 and leaves
                                                            // wpa_psk empty. Any other security value does the
                                                            // reverse.
                                                            if (obj.getInt("security") == 1) {
                                                                wifiParamJsonObject.put("key1", pwd);
                                                                wifiParamJsonObject.put("wpa_psk", "");

                                                            } else {
                                                                wifiParamJsonObject.put("key1", "");
                                                                wifiParamJsonObject.put("wpa_psk", pwd);

                                                            }
                                                            wifiParamJsonObject.put("enable", 1);
                                                            // The request is sent as type 8210. The 8210 result
                                                            // shows the restart notice and closes the spinner.
                                                            NativeCaller.SetParam(mUserid, 8210, wifiParamJsonObject.toString());
                                                            break;
                                                        }
                                                    }
                                                }
                                                // If no list is cached or the SSID is not in it,
                                                // nothing is sent and the spinner is closed here.
                                                // Otherwise it would wait for a reply that never
                                                // comes.
                                                if (!hasWifiParam) {
                                                    dismissProgressDialogOnUiThread();
                                                }
                                            } catch (Exception e) {
                                                dismissProgressDialogOnUiThread();
                                                e.printStackTrace();
                                            }


                                        }
                                    }).start();
                                }

                            } else {
                                // The Wi-Fi dialog stays open behind this centred message because
                                // its showing flag is still false.
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(IPCFragment.this);
                                builder2.setMessage(StringResUtils.s("empty password is forbidden"));
                                builder2.setNegativeButton(StringResUtils.s("OK"), null);
                                AlertDialog dialog2 = builder2.show();
                                TextView messageView = (TextView) dialog2.findViewById(android.R.id.message);
                                messageView.setGravity(Gravity.CENTER);
                                return;
                            }
                        } else {
                            // Shown when the two passwords differ. The message is centred, and the
                            // Wi-Fi dialog stays open for correction.
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(IPCFragment.this);
                            builder2.setMessage(StringResUtils.s(getResources().getString(R.string.password_not_match)));
                            builder2.setNegativeButton(StringResUtils.s("OK"), null);
                            AlertDialog dialog2 = builder2.show();
                            TextView messageView = (TextView) dialog2.findViewById(android.R.id.message);
                            messageView.setGravity(Gravity.CENTER);
                        }


                    } else {
                        // Shown when the SSID field is empty. The dialog stays open for the same
                        // reason as above.
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(IPCFragment.this);
                        builder2.setMessage(StringResUtils.s("empty ssid is forbidden"));
                        builder2.setNegativeButton(StringResUtils.s("OK"), null);
                        AlertDialog dialog2 = builder2.show();
                        TextView messageView = (TextView) dialog2.findViewById(android.R.id.message);
                        messageView.setGravity(Gravity.CENTER);
                        return;
                    }


                }
            });
            AlertDialog wifiDialog = builder.show();
            // Taps outside the dialog do not close it, so input is kept. The dialog closes only
            // through Cancel or a valid Confirm.
            wifiDialog.setCanceledOnTouchOutside(false);
        }
    }

    // Flips the dialog's private "mShowing" flag so a button click does not close it
    void setDialogShowing(DialogInterface dialog, boolean showing) {
        // The field is looked up on the dialog's superclass, which is where Dialog declares
        // mShowing for an AlertDialog. With the flag false, the dismiss that follows a button
        // click returns early. If the lookup fails, the exception is printed and the dialog closes
        // as usual.
        try {
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, showing);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWifiView() {
        // Prefills the SSID field from the phone's current Wi-Fi connection. The user can still
        // edit it before confirming.
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();


        try {
            ssid = wifiInfo.getSSID();
            // getSSID wraps UTF-8 names in double quotes, for example "MyNet", so the quotes are
            // stripped. Any exception, such as null connection info, leaves ssid null and the
            // field empty.
            ssid = ssid.replaceAll("\"", "");
        } catch (Exception ex) {
            ssid = null;
        }


        wifiView = LayoutInflater.from(this).inflate(R.layout.set_wifi, null);
        ((LocalTextView) wifiView.findViewById(R.id.ssid_label)).setLocalText("SSID");
        ((LocalTextView) wifiView.findViewById(R.id.pwd_label)).setLocalText("Password");
        ((LocalTextView) wifiView.findViewById(R.id.pwd_again_label)).setLocalText("Password Again");


        ssidEdit = (EditText) wifiView.findViewById(R.id.ssid_value);
        if (ssid != null) {
            ssidEdit.setText(ssid);
        }
        pwdEdit = ((EditText) wifiView.findViewById(R.id.pwd_value));
        // Combining the password variation with the text class masks both password fields. Focus
        // starts on the first password field because the SSID is usually prefilled.
        pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        pwdEdit.requestFocus();
        pwdAgainEdit = ((EditText) wifiView.findViewById(R.id.pwd_again_value));
        pwdAgainEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    void sendFlipSetting() {
        // Encodes the two booleans as one value: neither gives 0, vertical only gives 1,
        // horizontal only gives 2, and both give 3. For example, horizontal on and vertical off
        // sends 2, which callBack_getParam maps back to the same switch states.
        int mirror = 0;
        if (verticalFlip && !horizontalFlip) {
            mirror = 1;
        } else if (!verticalFlip && horizontalFlip) {
            mirror = 2;
        } else if (verticalFlip && horizontalFlip) {
            mirror = 3;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param", 5);
            jsonObject.put("value", mirror);

        } catch (Exception e) {
            jsonObject = null;
        }

        if (jsonObject != null) {
            // Sent as type 8230 with "param" 5 and "value" set to the mirror code. The put calls
            // cannot fail for these keys, so the null branch is not reached in practice.
            NativeCaller.SetParam(mUserid, 8230, jsonObject.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // The framework handles back first. The stored spinner is then closed so that it does not
        // outlive the activity, and toClose posts the close event and finishes.
        super.onBackPressed();

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        toClose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to onBackPressed, so it always takes the same close
        // path. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends type 8228 with an empty body on a worker thread. The 8228 result shows the completion
     * message and closes the spinner.
     */
    void formatSdCard() {
        if (deviceReady) {
            progressDialog = ProgressDialog.show(this, "", StringResUtils.s(getResources().getString(R.string.loading)), true, false);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NativeCaller.SetParam(mUserid, 8228, "");
                }
            }).start();
        }

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnectSuccess() {
        // the settings go to the session the player connected
        mUserid = ((CameraPlayer) player.getPlayer()).getUserid();
        // Marks the session ready for the settings actions. Their checks read this flag, and
        // callBacks compare against the mUserid stored above.
        deviceReady = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ipcControlFlipper.setVisibility(View.VISIBLE);
                // Closes the connection spinner from connectIPC if it is still up. It may already
                // be closed if the user cancelled it.
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Each button is shown or hidden from the capability flags in ipcData, so only
                // move, listen and talk controls the camera supports stay visible.
                if (!ipcData.isCanMove()) {
                    ipcControlMove.setVisibility(View.GONE);
                } else {
                    ipcControlMove.setVisibility(View.VISIBLE);
                }

                if (!ipcData.isCanListen()) {
                    ipcControlListener.setVisibility(View.GONE);
                } else {
                    ipcControlListener.setVisibility(View.VISIBLE);
                }

                if (!ipcData.isCanTalk()) {
                    ipcControlSpeak.setVisibility(View.GONE);
                } else {
                    ipcControlSpeak.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onConnectFailed(int state) {
        // On failure, the connection spinner is closed and the screen closes through toClose,
        // which also posts CloseActivityEvent. The state code is not examined.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                toClose();
            }
        });
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onPrePlay(boolean canPlay) {

    }

    @Override
    public void onPausePlay() {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onResumePlay() {

    }

}
