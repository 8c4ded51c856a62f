/*
 * Shows the live video of one IP camera and drives its controls. onCreate builds an IPCData from
 * the launching intent's extras, shows a cancellable loading dialog and starts a CameraPlayer2
 * through a PlayerController. The player's callbacks dismiss the dialog, reveal the control
 * flipper and take an automatic preview snapshot once playback starts. Touch and click handlers
 * then toggle listening, push-to-talk, repeating pan and tilt commands and local resizing of the
 * video view, all sharing one Timer field so only the most recently pressed button repeats.
 * Closing posts a CloseActivityEvent on EventBus, and onDestroy stops the timer before releasing
 * the player.
 */
package com.syvazo.module.settting.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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

import com.syvazo.config.AppConfig;
import com.syvazo.model.CloseActivityEvent;
import com.syvazo.model.IPCConnectEvent;
import com.syvazo.model.IPCData;
import com.syvazo.model.IPCEvent;
import com.syvazo.nova.R;
import com.syvazo.player.CameraPlayer2;
import com.syvazo.player.PlayerConfig;
import com.syvazo.player.PlayerController;
import com.syvazo.player.MyLiveViewGLMonitor;
import com.syvazo.player.PlayerCallback;
import com.syvazo.ui.MyViewFlipper;
import com.syvazo.util.CacheStore;
import com.syvazo.util.AppUtils;
import com.syvazo.util.Logger;
import com.syvazo.util.StringResUtils;
import com.rinfonchan.rinfon_annotations.annotations.Safer;
import com.statusbar.util.StatusBarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Runs as an activity (it extends RxActivity) and gets its camera details from intent extras; its
 * fields are read both on the UI thread and on the Timer threads started by the move and zoom
 * handlers.
 */
public class NewIPCFragment extends com.trello.rxlifecycle.components.RxActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they are usable only between that call and
     * unbinder.unbind in onDestroy.
     */
    @BindView(R.id.common_bar_title)
    TextView commonBarTitle;
    @BindView(R.id.ipc_glview)
    MyLiveViewGLMonitor glView;
    @BindView(R.id.ipc_control_main)
    LinearLayout ipcControlMain;
    @BindView(R.id.ipc_control_listener)
    Button ipcControlListener;
    @BindView(R.id.ipc_control_speak_btn)
    ImageView ipcControlSpeakBtn;
    @BindView(R.id.ipc_control_move)
    Button ipcControlMove;
    @BindView(R.id.ipc_control_snapshot)
    Button ipcControlSnapshot;
    @BindView(R.id.ipc_control_speak)
    Button ipcControlSpeak;
    @BindView(R.id.ipc_control_flipper)
    MyViewFlipper ipcControlFlipper;

    /**
     * Returned by ButterKnife.bind and released as the last step of onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Loading dialog created by connectIPC; it is dismissed on connect success or failure, on back
     * press (which also nulls it) and in onDestroy if still showing.
     */
    ProgressDialog progressDialog;

    /**
     * Looked up by id rather than bound; hidden in landscape and shown again in portrait.
     */
    RelativeLayout commonBar;

    /**
     * Camera description filled from intent extras in onCreate; saveSnapshot later writes the
     * preview path into it.
     */
    IPCData data;

    /**
     * Whether audio listening is on; toListener flips it only while the player exists and reports
     * a connection.
     */
    private boolean listening;

    /**
     * Created in connectIPC and set to null in onDestroy after releasePlay.
     */
    PlayerController player;

    /**
     * True until the first automatic preview is attempted, so onPlaying saves at most one preview
     * per activity; a null bitmap makes saveSnapshot return before clearing it, so the next
     * onPlaying tries again.
     */
    boolean snapshotPending = true;

    /**
     * One repeating timer shared by every move and zoom button; each ACTION_DOWN cancels the
     * previous one before scheduling, and release, cancel and onDestroy stop it.
     */
    private Timer timer;

    /**
     * Chooses the branch in saveSnapshot: true only for the span of toSnapshot's call, so player
     * callbacks take the preview branch.
     */
    private boolean manualSnapshot = false;

    /**
     * Size of glView captured on the first zoom tick of either direction; zero means not yet
     * captured. shrinkGlView uses it as the size to snap back to.
     */
    int baseWidth = 0;
    int baseHeight = 0;

    public NewIPCFragment() {

    }

    /**
     * Returns a new IPCFragment with no arguments set.
     */
    public static IPCFragment newInstance() {
        IPCFragment fragment = new IPCFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before findViewById and ButterKnife.bind, which look up views
        // in this layout.
        setContentView(R.layout.new_ipc_layout);
        commonBar = (RelativeLayout) findViewById(R.id.common_bar);
        unbinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; IPCEvent posts reach onEvent.
        EventBus.getDefault().register(this);
        data = new IPCData();
        // Missing string extras leave these fields null; missing boolean extras default to false,
        // which hides the matching control in refreshControls.
        data.setId(getIntent().getStringExtra("id"));
        data.setName(getIntent().getStringExtra("name"));
        data.setKey(getIntent().getStringExtra("key"));
        data.setDescription(getIntent().getStringExtra("description"));
        data.setCanMove(getIntent().getBooleanExtra("move", false));
        data.setCanListen(getIntent().getBooleanExtra("listen", false));
        data.setCanTalk(getIntent().getBooleanExtra("talk", false));

        // Must follow the IPCData setup, since refreshControls and connectIPC both read data.
        initData();

        // The flipper stays hidden until onConnectSuccess or a rotation to landscape shows it.
        hideControlFlipper();

        StatusBarUtils.setStatusBarColor(this, 0xFF000000, false);
    }

    private void hideControlFlipper() {
        ipcControlFlipper.setVisibility(View.GONE);
    }

    /**
     * Cancelling stops future runs but not a run already executing; the field is nulled so the
     * next press creates a fresh Timer, because a cancelled java.util.Timer rejects new schedules.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick(R.id.ipc_control_snapshot)
    public void toSnapshot() {
        // The flag is set around a synchronous saveSnapshot call so that call takes the
        // timestamped gallery branch, and is reset straight after.
        manualSnapshot = true;
        saveSnapshot(player.getSnapshot(), data);
        manualSnapshot = false;
    }

    public void initData() {

        // refreshControls replaces this resource title with the camera name right away.
        commonBarTitle.setText(StringResUtils.s(getResources().getString(R.string.device_managent_ip_camera)));

        refreshControls();

        connectIPC();

    }

    /**
     * Move, listen and talk buttons are each shown only when their own capability flag is true;
     * the three are independent.
     */
    private void refreshControls() {

        commonBarTitle.setText(data.getName());


        if (!data.isCanMove()) {
            ipcControlMove.setVisibility(View.GONE);
        } else {
            ipcControlMove.setVisibility(View.VISIBLE);
        }

        if (!data.isCanListen()) {
            ipcControlListener.setVisibility(View.GONE);
        } else {
            ipcControlListener.setVisibility(View.VISIBLE);
        }


        if (!data.isCanTalk()) {
            ipcControlSpeak.setVisibility(View.GONE);
        } else {
            ipcControlSpeak.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called every 200 ms from the zoom-out Timer thread, so the layout change is posted to the UI
     * thread, where views may be changed.
     */
    final void shrinkGlView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) glView.getLayoutParams();
                if (baseWidth == 0) {
                    baseWidth = glView.getWidth();
                    baseHeight = glView.getHeight();
                }
                // Shrinks by 10 percent while the result stays within the base width, otherwise
                // snaps back to the base size. With base 1080x810: at width 1080, 972 <= 1080, so
                // the view becomes 972x729; after two enlarges to 1306 wide, 1175.4 > 1080, so it
                // resets to 1080x810. Below the base size there is no lower bound while the button
                // is held.
                if (glView.getWidth() * 0.9 <= baseWidth) {
                    layoutParams.width = (int) (glView.getWidth() * 0.9);
                    layoutParams.height = (int) (glView.getHeight() * 0.9);
                } else {
                    layoutParams.width = baseWidth;
                    layoutParams.height = baseHeight;
                }
                glView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Grows glView by 10 percent per tick with no upper bound, e.g. 1080x810 becomes 1188x891; the
     * base size is captured here too, so whichever zoom button is pressed first fixes it.
     */
    final void enlargeGlView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) glView.getLayoutParams();
                if (baseWidth == 0) {
                    baseWidth = glView.getWidth();
                    baseHeight = glView.getHeight();
                }
                layoutParams.width = (int) (glView.getWidth() * 1.1);
                layoutParams.height = (int) (glView.getHeight() * 1.1);
                glView.setLayoutParams(layoutParams);
            }
        });
    }

    // 8 and 9 are zoom commands, everything else is a move command
    final void sendPtzCommand(int command) {

        // Runs on the Timer thread scheduled by the move handlers, so player.toZoom and toMove are
        // called off the UI thread.
        if (command == 9 || command == 8) {
            player.toZoom(command);
            return;
        }
        player.toMove(command);
    }

    public void connectIPC() {

        // Cancelling this dialog with back runs onBackPressed, which closes the whole screen
        // rather than only the dialog.
        progressDialog = ProgressDialog.show(this, "", StringResUtils.s(getResources().getString(R.string.loading)), true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });
        PlayerConfig p2pPlayerBuilder = new PlayerConfig();
        // The config carries this activity, the camera data and the callbacks, and bindPlayView
        // attaches glView as the render view before CameraPlayer2 is built from it.
        p2pPlayerBuilder.setActivity(NewIPCFragment.this).setData(data).setPlayerCallBack(new PlayerCallback() {
            @Override
            public void onConnecting() {

            }

            @Override
            public void onPrePlay(boolean canPlay) {

            }

            @Override
            public void onPlaying() {
                // Only playing events while snapshotPending is true save a preview; manualSnapshot
                // is false here unless a manual save is running, so this takes the cached preview
                // branch.
                if (snapshotPending) {
                    saveSnapshot(player.getSnapshot(), data);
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

            @Override
            public void onConnectSuccess() {
                // Dismissing the dialog and showing the flipper are posted to the UI thread, so
                // they work whichever thread the player calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        ipcControlFlipper.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void onConnectFailed(int code) {
                // On failure only the dialog goes away; the flipper stays hidden.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                });
            }

        }).bindPlayView(glView);
        CameraPlayer2 p2pPlayer = new CameraPlayer2(p2pPlayerBuilder);
        player = new PlayerController();
        player.setPlayer(p2pPlayer);
        // startPlay begins the connection whose outcome arrives through the callbacks above.
        player.startPlay();

    }

    @OnClick({R.id.back_btn, R.id.common_bar_close})
    public void toClose() {
        // The event goes out before finish, so EventBus subscribers elsewhere hear that this
        // screen is closing.
        EventBus.getDefault().post(new CloseActivityEvent());
        finish();
    }

    /**
     * Any IPCEvent closes this screen; its contents are not read.
     */
    @Subscribe
    public void onEvent(IPCEvent event) {
        toClose();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed here so the dialog does not outlive the activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        EventBus.getDefault().unregister(this);

        // The timer stops before the player is released and nulled, so no new tick sends a command
        // to a released or null player.
        cancelTimer();

        if (player != null) {
            player.releasePlay();
            player = null;
        }

        // Clears the ButterKnife-bound view fields as the final step.
        unbinder.unbind();
    }

    void saveSnapshot(Bitmap bitmap, IPCData data) {
        // A null bitmap or data returns without touching any flag.
        if (bitmap == null || data == null) {
            return;
        }

        if (!manualSnapshot) {
            // automatic preview snapshot, stored per camera and recorded in the cache
            try {
                // Scales and centre-crops to 1280x720; OPTIONS_RECYCLE_INPUT lets the call recycle
                // the source bitmap, so the caller's bitmap must not be drawn afterwards.
                Bitmap target = ThumbnailUtils.extractThumbnail(bitmap, 1280, 720, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                String dir = AppConfig.IMAGE_DIR;
                File df = new File(dir);
                if (!df.exists()) {
                    df.mkdir();
                }

                // ".ipc" is appended to IMAGE_DIR directly, and the file is named by camera id,
                // e.g. id cam1 gives dir2 + "/cam1.jpg", so each new preview replaces the last one
                // for that camera. mkdir creates one level only; a missing parent surfaces later
                // as an exception caught below.
                String dir2 = dir + ".ipc";
                File df2 = new File(dir2);
                if (!df2.exists()) {
                    df2.mkdir();
                }

                String path = dir2 + "/" + data.getId() + ".jpg";
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }

                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                // The finally closes the stream even if compress or flush throws; the exception
                // still reaches the outer catch.
                try {
                    target.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }

                JSONObject root;
                // An existing cache entry is parsed and updated, so other keys stored for this
                // camera survive and only snapshot and last_open_time are overwritten; unparsable
                // cached text throws into the catch after the JPEG is already written.
                if (CacheStore.Exists(data.getId())) {
                    String ds = CacheStore.Str(data.getId());
                    root = new JSONObject(ds);
                } else {
                    root = new JSONObject();
                }
                root.put("snapshot", path);
                root.put("last_open_time", System.currentTimeMillis());
                CacheStore.Put(data.getId(), root.toString());
                data.setSnapshot(path);

                // Listeners get the camera id only after the new path is in the cache and on data.
                EventBus.getDefault().post(new IPCConnectEvent(data.getId()));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Cleared after the try, so a failed save also ends automatic previews for this
            // activity.
            snapshotPending = false;
        } else {
            // user snapshot, saved with a timestamp and added to the gallery
            Bitmap target = ThumbnailUtils.extractThumbnail(bitmap, 1280, 720, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            String dir = AppConfig.IMAGE_DIR;
            File df = new File(dir);
            if (!df.exists()) {
                df.mkdir();
            }
            // Second-resolution timestamp: two manual snapshots in the same second map to one
            // path, and the older file is deleted before the newer is written.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd_HH.mm.ss");
            String date = simpleDateFormat.format(new Date());
            String path = AppConfig.IMAGE_DIR + data.getId() + "_" + date + ".jpg";
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    target.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                // updatePhoto receives the finished file; a failure in create, write or this
                // update shows the failure message instead of the success one.
                AppUtils.updatePhoto(this, file);
                showToast("Save the photo successfully");
            } catch (Exception e) {
                showToast("Fail to save the photo");
            }

            // The flag is cleared, so later onPlaying calls take the preview branch again.
            manualSnapshot = false;

        }

    }

    /**
     * Shown as a dialog with an OK button and posted to the UI thread, so saveSnapshot may call it
     * from any thread.
     */
    private void showToast(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog2.createBuilder(NewIPCFragment.this).setOk("OK").setContent(content).preBuilder().show();
            }
        });
    }

    /**
     * Logs with the runtime class name as the tag.
     */
    public final void i(String logString) {
        Logger.i(getClass().getName(), logString);
    }

    @OnClick(R.id.ipc_control_listener)
    public void toListener() {

        // Does nothing until the player exists and reports a connection; the icon and text colour
        // then follow the new state.
        if (player != null && player.isConnect()) {
            if (listening) {
                player.stopListen();
                ipcControlListener.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_ipc_monitor_inactive_fullscreen), null, null);
                ipcControlListener.setTextColor(getResources().getColor(R.color.colorIPCControlIconText));
            } else {
                player.startListen();
                ipcControlListener.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_ipc_monitor_active_fullscreen), null, null);
                ipcControlListener.setTextColor(getResources().getColor(R.color.colorIPCControlIconTextsel));
            }
            listening = !listening;
        }
    }

    @OnTouch(R.id.ipc_control_speak_btn)
    public boolean toTalk(View v, MotionEvent motionEvent) {
        // Push-to-talk: talk starts on press and stops on release or cancel. Returning true for
        // every event, ACTION_DOWN included, is what keeps the later UP or CANCEL coming to this
        // view.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (player != null && player.isConnect()) {
                    player.startTalk();
                    ipcControlSpeakBtn.setImageResource(R.drawable.icon_ipc_talk_active);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (player != null && player.isConnect()) {
                    player.stopTalk();
                    ipcControlSpeakBtn.setImageResource(R.drawable.icon_ipc_talk_inactive);
                }
                break;
        }
        return true;
    }

    @OnClick(R.id.ipc_control_move)
    public void toMove() {

        Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        out.setFillAfter(true);
        ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
        // Flipper children are addressed by index: 0 in toMainControl, 1 here, 2 in toSpeakLayout;
        // forward switches slide in from the left.
        ipcControlFlipper.setDisplayedChild(1);

    }

    @OnClick({R.id.ipc_control_back, R.id.control_move_back})
    public void toMainControl() {
        Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        out.setFillAfter(true);
        // Going back to child 0 uses the right-hand slides, the reverse of the forward switches.
        ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
        ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
        ipcControlFlipper.setDisplayedChild(0);
    }

    @OnTouch(R.id.control_move_left)
    @Safer
    public boolean toMoveLeft(View v, MotionEvent motionEvent) {
        // Hold to pan: DOWN dims the button and sends code 4 at once (delay 0), then every 200 ms
        // from the Timer thread.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                // Cancelling first keeps at most one repeating timer; if a second button goes down
                // before the first is released, releasing the first also stops the second's
                // repeat, because both use the same field.
                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendPtzCommand(4);
                    }
                }, 0, 200);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setAlpha(1.0f);
                // On release or cancel the repeat stops and the paired code 5 is sent once. Each
                // direction pairs its held code with the next one: 0/1, 2/3, 4/5, 6/7.
                cancelTimer();
                sendPtzCommand(5);
                break;
        }
        return true;
    }

    @OnTouch(R.id.control_move_right)
    @Safer
    public boolean toMoveRight(View v, MotionEvent motionEvent) {
        // Same hold-and-release scheme as toMoveLeft, repeating 6 and sending 7 once on release.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendPtzCommand(6);
                    }
                }, 0, 200);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setAlpha(1.0f);
                cancelTimer();
                sendPtzCommand(7);
                break;
        }
        return true;
    }

    @OnTouch(R.id.control_move_up)
    @Safer
    public boolean toMoveUp(View v, MotionEvent motionEvent) {
        // Same scheme, repeating 0 while held and sending 1 on release.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendPtzCommand(0);
                    }
                }, 0, 200);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setAlpha(1.0f);
                cancelTimer();
                sendPtzCommand(1);
                break;
        }
        return true;
    }

    @OnTouch(R.id.control_move_down)
    @Safer
    public boolean toMoveDown(View v, MotionEvent motionEvent) {
        // Same scheme, repeating 2 while held and sending 3 on release.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendPtzCommand(2);
                    }
                }, 0, 200);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setAlpha(1.0f);
                cancelTimer();
                sendPtzCommand(3);
                break;
        }
        return true;
    }

    @OnTouch(R.id.ipc_control_move_zoom_in)
    @Safer
    public boolean toZoomIn(View v, MotionEvent motionEvent) {
        // Zoom only resizes glView locally, repeating every 200 ms while held; release stops the
        // timer and sends nothing to the camera.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        enlargeGlView();
                    }
                }, 0, 200);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setAlpha(1.0f);
                cancelTimer();
                break;
        }
        return true;
    }

    @OnTouch(R.id.control_move_zoom_out)
    @Safer
    public boolean toZoomOut(View v, MotionEvent motionEvent) {
        // Counterpart of toZoomIn that drives shrinkGlView instead.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                cancelTimer();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        shrinkGlView();
                    }
                }, 0, 200);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setAlpha(1.0f);
                cancelTimer();
                break;
        }
        return true;
    }

    @OnClick(R.id.ipc_control_speak)
    public void toSpeakLayout() {


        Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        out.setFillAfter(true);
        ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
        // Switches to child 2 with the same forward slide as toMove.
        ipcControlFlipper.setDisplayedChild(2);

    }

    // Bodies run by the @Safer touch closures (*TouchHandlerProxy): each proceeds into its handler.
    static final boolean handleMoveLeftTouch(NewIPCFragment fragment, View v, MotionEvent motionEvent, org.aspectj.lang.JoinPoint joinPoint) {
        // Returns the handler's result unchanged, so the touch is still consumed.
        return fragment.toMoveLeft(v, motionEvent);
    }

    static final boolean handleMoveRightTouch(NewIPCFragment fragment, View v, MotionEvent motionEvent, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toMoveRight(v, motionEvent);
    }

    static final boolean handleMoveUpTouch(NewIPCFragment fragment, View v, MotionEvent motionEvent, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toMoveUp(v, motionEvent);
    }

    static final boolean handleMoveDownTouch(NewIPCFragment fragment, View v, MotionEvent motionEvent, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toMoveDown(v, motionEvent);
    }

    static final boolean handleZoomInTouch(NewIPCFragment fragment, View v, MotionEvent motionEvent, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toZoomIn(v, motionEvent);
    }

    static final boolean handleZoomOutTouch(NewIPCFragment fragment, View v, MotionEvent motionEvent, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.toZoomOut(v, motionEvent);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Copied to a final local so the posted Runnable can read it.
        final int orientation = newConfig.orientation;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The video then fills the whole screen and the title bar is hidden.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int widthPixels = dm.widthPixels;
                    int heightPixels = dm.heightPixels;
                    FrameLayout.LayoutParams glLayoutParams = (FrameLayout.LayoutParams) glView.getLayoutParams();
                    glLayoutParams.width = widthPixels;
                    glLayoutParams.height = heightPixels;
                    glView.setLayoutParams(glLayoutParams);
                    glView.setX(0);
                    glView.setY(0);
                    commonBar.setVisibility(View.GONE);
                    // In landscape the flipper is shown even before a connection, and the
                    // full-screen size replaces any zoomed size.
                    ipcControlFlipper.setVisibility(View.VISIBLE);
                } else if (orientation == 1) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int widthPixels = dm.widthPixels;
                    int heightPixels = dm.heightPixels;
                    FrameLayout.LayoutParams glLayoutParams = (FrameLayout.LayoutParams) glView.getLayoutParams();
                    glLayoutParams.width = widthPixels;
                    glLayoutParams.height = widthPixels * 3 / 4;
                    glView.setLayoutParams(glLayoutParams);
                    glView.setX(0);
                    glView.setY(0);
                    commonBar.setVisibility(View.VISIBLE);
                    if (player.isConnect()) {
                        ipcControlFlipper.setVisibility(View.VISIBLE);
                    } else {
                        ipcControlFlipper.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the dialog is then dismissed and
        // nulled, and toClose posts CloseActivityEvent and calls finish.
        super.onBackPressed();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        toClose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to onBackPressed and is consumed, so closing this way always posts
        // CloseActivityEvent; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
