/*
 * Drives a RecyclerView of camera rows, one of which at a time is treated as playing, tracked by
 * currentPlayPosition, mUserid and the holder stored under the key "holder". A play request runs
 * toResumePlayIPC and toPlayIPC, which end the previous session, register this adapter with
 * BridgeService, decode the row's key into devID, pwd and capability flags, and open the device on
 * a background scheduler. Bridge status 100 then starts the stream and device configuration, and
 * the getParam and setParam callbacks fill wifiArray, the flip flags and the alarm params or
 * finish a pending settings request. Row buttons flip a MyViewFlipper between control panels,
 * repeat pan and zoom commands on a shared Timer while held, and toggle listen and talk audio
 * through objects rebuilt on each connect. Frames handed back by the renderer are saved either as
 * the row's cached thumbnail or as a timestamped photo, depending on snapshotRequested.
 */
package com.syvazo.module.settting.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codec.CodecHelper;
import com.syvazo.util.AppUtils;
import com.syvazo.util.Logger;
import com.syvazo.util.StringResUtils;
import com.syvazo.util.CacheStore;
import com.syvazo.user.UserManager;
import com.syvazo.model.DeleteIPCEvent;
import com.syvazo.model.IPCData;
import com.syvazo.model.IPCStatueEvent;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.settting.ui.IPCFragment;
import com.syvazo.module.settting.ui.IPCSettingFragment;
import com.syvazo.module.settting.ui.IPCThumbnailFragment;
import com.syvazo.module.settting.ui.ModifyPlugsFragment;
import com.syvazo.module.settting.ui.PreviewRenderer;
import com.syvazo.nova.R;
import com.syvazo.ui.MyViewFlipper;
import com.syvazo.ui.ViewHelper;
import com.syvazo.config.AppConfig;
import com.syvazo.http.ByteUtils;
import com.syvazo.module.settting.ui.AlertDialog2;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the settings, renderer, play, settings-listener and recorder callbacks on one object,
 * so every native and renderer callback reads and writes the same session fields declared below.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> implements IPCSettingFragment.IPCSettingCallback, PreviewRenderer.Listener, PlayListener, SettingsListener, CustomAudioRecorder.AudioRecordResult {


    private LayoutInflater mLayoutInflater = null;
    Activity mActivity;
    /**
     * Backing list, shared with whoever passed it in. setData swaps it, while the delete callback,
     * the rename callback, loadIPCData and takePicture change its entries in place.
     */
    ArrayList<IPCData> ipcDataList = null;

    /**
     * Index of the row treated as playing, or -1 for none. onBindViewHolder gives only this row
     * its live view, the full-screen button and the resume path.
     */
    int currentPlayPosition = -1;

    private JSONObject camParamJSONObject;
    /**
     * Parsed reply to param 8212. It starts empty and is replaced by an empty array when a reply
     * fails to parse, so the settings arguments always receive a valid JSON string.
     */
    JSONArray wifiArray = new JSONArray();
    /**
     * Parsed reply to param 8216, or null if none arrived or it failed to parse.
     * onMotionDetectChange edits it in place.
     */
    JSONObject alarmParamJSONObject;
    /**
     * Local copy of the camera's flip state. It is set from the 8229 reply and by the settings
     * fragment callbacks, and passed back into the settings arguments.
     */
    boolean horizontalFlip;
    boolean verticalFlip;
    /**
     * Native session id. It is positive while a session is open, 0 after toStopCurrent and -1
     * while connectDevice swaps instances. Every NativeCaller and DeviceSDK call for the live
     * camera uses it, and the callbacks compare against it to drop replies from other sessions.
     */
    long mUserid;

    WeakHashMap<String, ImageView> previewViews;

    private ViewHelper viewHelper = new ViewHelper();
    /**
     * Decoded key string from the bundle entry "key". It is passed to the settings screen both as
     * mKey and as the QR-code string.
     */
    String mKey;
    /**
     * Set when the full-screen screen is launched. The next bind of the playing row consumes it to
     * rebuild the surface and reconnect.
     */
    boolean resumePending = false;
    /**
     * Set when connectDevice falls back to the blank-password login. configureDevice then pushes
     * first-time settings, and the 8194 setParam reply clears the flag again.
     */
    private boolean newDevice;
    String devId;
    String pwd;
    /**
     * Accessory id from the decoded key. It is the CacheStore key and the file name of the row
     * thumbnail.
     */
    private String plugId;
    private boolean dataLoaded;

    String name;
    private int accessoryMove;
    private int accessoryMonitor;
    private int accessoryTalk;
    /**
     * Becomes true on status 100 or on the first initComplete of a session, and is cleared by
     * toPlayIPC. Buttons that need the device return early while it is false.
     */
    boolean connected;
    /**
     * Holds at most one holder, stored under the single key "holder": the row that toResumePlayIPC
     * last set up. Status 100 and toResumePlayIPC's reset use it to reach that row's views.
     */
    WeakHashMap<String, ViewHolder> holders;
    /**
     * The recorder, buffer and player are recreated by every connectIPC, and toStopCurrent and
     * toDesory clear the current ones. This is why toPlayIPC stops the previous session before
     * initData replaces them.
     */
    CustomAudioRecorder audioRecorder;
    CustomBuffer audioBuffer;
    AudioPlayer audioPlayer;
    /**
     * Created for each new surface in initRenderer. It reports format setup and captured frames
     * back to this adapter.
     */
    PreviewRenderer renderer;
    /**
     * Stays true until the first initComplete of a session. Only that first call marks the row
     * connected and triggers the thumbnail capture.
     */
    boolean firstPlay = true;
    boolean isConnecting = false;
    /**
     * Single repeat timer shared by every hold-to-repeat control. cancelTimer runs before each new
     * schedule, so only one command repeats at a time.
     */
    Timer timer;
    String readQRcodeImageStr;


    /**
     * Loads the rotation animation once. Any row that connects reuses it for its spinner.
     */
    public GalleryAdapter(Activity mActivity, ArrayList<IPCData> ipcDataList) {
        this.mActivity = mActivity;
        rotateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.rotation);
        interpolator = new LinearInterpolator();
        mLayoutInflater = LayoutInflater.from(mActivity);
        previewViews = new WeakHashMap<>();
        holders = new WeakHashMap<>();
        this.ipcDataList = ipcDataList;

    }


    /**
     * Replaces the list reference without notifying the RecyclerView. Rows change only at the next
     * notify call.
     */
    public void setData(ArrayList<IPCData> ipcDataList) {
        this.ipcDataList = ipcDataList;
    }

    public ArrayList<IPCData> getData() {
        return ipcDataList;
    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, because RecyclerView adds the item
        // view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ipc_list_gallery_layout, parent, false);

        viewHelper.onCreateViewHolder(parent, v);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Every listener below captures the bind-time position and holder. The one exception is the
     * name click, which reads getAdapterPosition when tapped.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        viewHelper.onBindViewHolder(holder.itemView, position, getItemCount());

        holder.ipcName.setText(ipcDataList.get(position).getName());

        // Rows other than the playing one are reset to their saved snapshot, the play icon,
        // flipper child 0 and an empty video container. A recycled holder can still carry the
        // views another row left in it.
        if (currentPlayPosition != position) {
            // A missing snapshot path and a missing file both clear the image, so the preview
            // never keeps a bitmap from an earlier row.
            if (!TextUtils.isEmpty(ipcDataList.get(position).getSnapshot())) {
                File pic = new File(ipcDataList.get(position).getSnapshot());
                if (pic.exists()) {
                    holder.ipcPreview.setImageURI(Uri.fromFile(pic));
                } else {
                    holder.ipcPreview.setImageDrawable(null);
                }
            } else {
                holder.ipcPreview.setImageDrawable(null);
            }

            holder.ipcPreview.setVisibility(View.VISIBLE);
            holder.ipcLoading.setImageResource(R.drawable.icon_ipc_play);
            holder.ipcLoading.setVisibility(View.VISIBLE);
            holder.ipcLoading.clearAnimation();
            holder.ipcView.removeAllViews();
            holder.ipcControlFlipper.setDisplayedChild(0);
        } else {
            // After the user returns from full screen, the playing row rebuilds its surface and
            // reconnects once. Clearing the flag stops later binds from reconnecting again.
            if (resumePending) {
                toResumePlayIPC(position, holder);
                resumePending = false;
            }
        }

        // The three flags are written by loadIPCData. A control stays visible unless the decoded
        // key sets its capability to something other than 1.
        if (ipcDataList.get(position).isCanListen()) {
            holder.ipcControlQuickControlListen.setVisibility(View.VISIBLE);
        } else {
            holder.ipcControlQuickControlListen.setVisibility(View.GONE);
        }

        if (ipcDataList.get(position).isCanTalk()) {
            holder.ipcControlQuickControlSpeak.setVisibility(View.VISIBLE);
        } else {
            holder.ipcControlQuickControlSpeak.setVisibility(View.GONE);
        }

        if (ipcDataList.get(position).isCanMove()) {
            holder.ipcControlQuickControlMove.setVisibility(View.VISIBLE);
        } else {
            holder.ipcControlQuickControlMove.setVisibility(View.GONE);
        }
        holder.ipcControlQuickControlTitle.setText(StringResUtils.s(mActivity.getResources().getString(R.string.Quick_Actions)));

        holder.ipcListMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because && binds tighter than ||, only the write-storage check depends on
                // isMarshmallow. A missing read-storage or record-audio grant requests permissions
                // on any version and ends the click here.
                if (AppUtils.isMarshmallow() && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission();
                    return;
                }

                onUserAction();
                // A row that is not yet playing goes through toClickPlayIPC first. Either way the
                // flipper then slides to child 1, the quick-control panel.
                if (currentPlayPosition != position) {
                    toClickPlayIPC(position, holder);
                }

                Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_left);
                translateAnim.setFillAfter(true);
                Animation animationIn = AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_left);
                Animation animationOut = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_left);
                holder.ipcControlFlipper.setInAnimation(animationIn);
                holder.ipcControlFlipper.setOutAnimation(animationOut);

                holder.ipcControlFlipper.setDisplayedChild(1);
            }
        });

        holder.ipcName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time and captured for both callbacks. A rename
                // therefore changes the entry that was at that index when the fragment opened.
                final int currentPosition = holder.getAdapterPosition();
                ModifyPlugsFragment modifyPlugsFragment = ModifyPlugsFragment.newInstance(ipcDataList.get(currentPosition).getName(), ByteUtils.getReverSCWithOutSnappy(ipcDataList.get(currentPosition).getKey()), false, true, true, true);
                modifyPlugsFragment.setCallBack(new ModifyPlugsFragment.PlugActionCallback() {
                    @Override
                    public void onDeletePlug(String plugName) {
                        // Removes the row at the holder's adapter position at the time of the
                        // click and reports that index in DeleteIPCEvent.
                        ipcDataList.remove(currentPosition);
                        notifyItemRemoved(currentPosition);
                        EventBus.getDefault().post(new DeleteIPCEvent(currentPosition));
                    }

                    @Override
                    public void onChangeName(String newName) {
                        // Renames the model entry and the holder's text directly, without a notify
                        // call.
                        ipcDataList.get(currentPosition).setName(newName);
                        holder.ipcName.setText(newName);
                    }
                });
                ((MainActivity) mActivity).addCommonFragment(modifyPlugsFragment);
            }
        });

        holder.ipcControlQuickControlMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Controls that talk to the device do nothing until connected is true. Child 2 is
                // the pan and zoom panel, and child 3, opened by the speak button, is the talk
                // panel.
                if (!connected) return;
                onUserAction();
                Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_left);
                translateAnim.setFillAfter(true);
                Animation animationIn = AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_left);
                Animation animationOut = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_left);
                holder.ipcControlFlipper.setInAnimation(animationIn);
                holder.ipcControlFlipper.setOutAnimation(animationOut);
                holder.ipcControlFlipper.setDisplayedChild(2);
            }
        });

        // Back from the quick-control panel returns to child 0 with the right-hand animations. The
        // back buttons of the move and talk panels return to child 1.
        holder.ipcControlQuickControlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserAction();
                Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_left);
                translateAnim.setFillAfter(true);
                Animation animationIn = AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_right);
                Animation animationOut = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_right);
                holder.ipcControlFlipper.setInAnimation(animationIn);
                holder.ipcControlFlipper.setOutAnimation(animationOut);
                holder.ipcControlFlipper.setDisplayedChild(0);
            }
        });

        holder.ipcControlMoveLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserAction();
                Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_left);
                translateAnim.setFillAfter(true);
                Animation animationIn = AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_right);
                Animation animationOut = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_right);
                holder.ipcControlFlipper.setInAnimation(animationIn);
                holder.ipcControlFlipper.setOutAnimation(animationOut);
                holder.ipcControlFlipper.setDisplayedChild(1);
            }
        });

        holder.ipcControlTalkLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!connected) return;
                onUserAction();
                Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_left);
                translateAnim.setFillAfter(true);
                Animation animationIn = AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_right);
                Animation animationOut = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_right);
                holder.ipcControlFlipper.setInAnimation(animationIn);
                holder.ipcControlFlipper.setOutAnimation(animationOut);
                holder.ipcControlFlipper.setDisplayedChild(1);
            }
        });

        holder.ipcControlQuickControlSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!connected) return;
                onUserAction();
                Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_left);
                translateAnim.setFillAfter(true);
                Animation animationIn = AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_left);
                Animation animationOut = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_left);
                holder.ipcControlFlipper.setInAnimation(animationIn);
                holder.ipcControlFlipper.setOutAnimation(animationOut);
                holder.ipcControlFlipper.setDisplayedChild(3);
            }
        });

        // Each direction button sends its press code every 200 ms, starting the moment it is
        // pressed, and one release code on up or cancel. Left sends 4 then 5, right 6 then 7, up 0
        // then 1, and down 2 then 3.
        holder.ipcControlMoveLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                onUserAction();
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        cancelTimer();
                        // The task runs on the Timer's own thread. ptzControl only reads mUserid
                        // and calls NativeCaller, so no view is touched there.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ptzControl(4);
                            }
                        }, 0, 200);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1);
                        cancelTimer();
                        ptzControl(5);
                        break;
                }
                // Returning true consumes the gesture, which is required for the listener to
                // receive the matching up or cancel event.
                return true;
            }
        });

        holder.ipcControlMoveRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                onUserAction();
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        cancelTimer();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ptzControl(6);
                            }
                        }, 0, 200);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1);
                        cancelTimer();

                        ptzControl(7);
                        break;
                }
                return true;
            }
        });


        holder.ipcControlMoveUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                onUserAction();
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        cancelTimer();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ptzControl(0);
                            }
                        }, 0, 200);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1);
                        cancelTimer();
                        ptzControl(1);

                        break;
                }
                return true;
            }
        });

        holder.ipcControlMoveDown.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent e) {
                onUserAction();
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        cancelTimer();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ptzControl(2);
                            }
                        }, 0, 200);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1);
                        cancelTimer();
                        ptzControl(3);

                        break;
                }
                return true;
            }
        });


        holder.ipcControlTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onUserAction();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // While listening is on, incoming audio is stopped and its buffer cleared
                        // before talking starts. On release it restarts if listening is still on,
                        // and the icon follows the pressed state.
                        if (listening) {
                            NativeCaller.StopAudio(mUserid);
                            audioBuffer.ClearAll();
                            audioPlayer.AudioPlayStop();
                        }
                        NativeCaller.StartTalk(mUserid);
                        audioRecorder.StartRecord();
                        holder.ipcControlTalk.setImageResource(R.drawable.icon_ipc_talk_active);
                        break;
                    case MotionEvent.ACTION_UP:
                        NativeCaller.StopTalk(mUserid);
                        audioRecorder.StopRecord();
                        if (listening) {
                            audioBuffer.ClearAll();
                            audioPlayer.AudioPlayStart();
                            NativeCaller.StartAudio(mUserid, 1);
                        }
                        holder.ipcControlTalk.setImageResource(R.drawable.icon_ipc_talk_inactive);
                        break;
                }
                return true;
            }
        });

        holder.ipcControlQuickControlListen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!connected) return;
                onUserAction();
                // Toggles listening. Starting clears the buffer and starts the player before
                // asking the device for audio, and stopping reverses the order. callBackAudioData
                // only buffers data while the player reports that it is playing.
                if (listening) {
                    listening = false;
                    NativeCaller.StopAudio(mUserid);
                    audioBuffer.ClearAll();
                    holder.ipcControlQuickControlListen.setImageResource(R.drawable.icon_ipc_monitor_inactive);
                    audioPlayer.AudioPlayStop();
                } else {
                    listening = true;
                    audioBuffer.ClearAll();
                    audioPlayer.AudioPlayStart();
                    holder.ipcControlQuickControlListen.setImageResource(R.drawable.icon_ipc_monitor_active);
                    NativeCaller.StartAudio(mUserid, 1);
                }
            }
        });

        // Tapping the play icon runs toClickPlayIPC for the bind-time position, the same step the
        // more button takes.
        holder.ipcLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserAction();
                toClickPlayIPC(position, holder);
            }
        });

        holder.ipcControlQuickControlSnapshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserAction();
                // Only when connected. The flag routes the next captured frame in takePicture to a
                // timestamped photo instead of the row thumbnail.
                if (connected) {
                    snapshotRequested = true;
                    renderer.setTakePicture(true);
                }
            }
        });

        holder.ipcControlMoveZoomIn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                onUserAction();
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        cancelTimer();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Child 0 of ipcView is the GLSurfaceView that toResumePlayIPC
                                // added. zoomIn posts the resize to the UI thread because this
                                // task runs on the Timer thread. Zoom sends no release command,
                                // and releasing the button only stops the timer.
                                zoomIn((GLSurfaceView) holder.ipcView.getChildAt(0));

                            }
                        }, 0, 200);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1);
                        cancelTimer();
                        break;
                }
                return true;
            }
        });

        holder.ipcControlMoveZoomOut.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                onUserAction();
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        cancelTimer();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                zoomOut((GLSurfaceView) holder.ipcView.getChildAt(0));

                            }
                        }, 0, 200);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1);
                        cancelTimer();
                        break;
                }
                return true;
            }
        });

        // Only the playing row shows the full-screen button.
        if (currentPlayPosition == position) {
            holder.ipcFullScreen.setVisibility(View.VISIBLE);
        } else {
            holder.ipcFullScreen.setVisibility(View.GONE);
        }
        holder.ipcFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches the full-screen screen with the fields createIPCBundle decodes from the
                // row key. It then sets resumePending so the row reconnects the next time it is
                // bound.
                Bundle bundle = createIPCBundle(ipcDataList.get(position).getKey(), ipcDataList.get(position).getName());

                Intent intent = new Intent(mActivity, IPCFragment.class);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);

                resumePending = true;
            }
        });

        holder.ipcListSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserAction();
                // With a live connection on this row, settings open at once from the cached state.
                // Otherwise the request is parked in settingsOpenPending, a loading screen is
                // shown, and the 8229 reply in callBack_getParam opens the settings later.
                if (currentPlayPosition == position && connected) {
                    IPCSettingFragment.IPCSettingArgs args = new IPCSettingFragment.IPCSettingArgs();
                    args.setUserid(mUserid)
                            .setConnect(connected)
                            .setHorizontalFlip(horizontalFlip)
                            .setVerticalFlip(verticalFlip)
                            .setWifi(wifiArray.toString())
                            .setAlarmParamJSONObject(alarmParamJSONObject)
                            .setName(name)
                            .setReadQRcodeImageStr(readQRcodeImageStr)
                            .setDevID(devId)
                            .setPwd(pwd)
                            .setmKey(mKey);

                    IPCSettingFragment ipcSettingFragment = IPCSettingFragment.newInstance(args);
                    ipcSettingFragment.setCallBack(GalleryAdapter.this);
                    ((MainActivity) mActivity).addCommonFragment(ipcSettingFragment);

                } else {
                    settingsOpenPending = true;
                    ((MainActivity) mActivity).showBlueTimeOutLoadinFramgment();
                    toClickPlayIPC(position, holder);
                }

            }
        });

        // Hands the whole list to the thumbnail fragment.
        holder.ipcListMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) mActivity).addCommonFragment(IPCThumbnailFragment.newInstance(ipcDataList));
            }
        });

    }

    /**
     * Set when settings are requested before a connection exists. The 8229 reply consumes it.
     */
    boolean settingsOpenPending;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (null == ipcDataList) return 0;
        return ipcDataList.size();
    }

    /**
     * Surface size recorded on the first zoom in. zoomOut snaps back to it.
     */
    int originalWidth;
    int originalHeight;

    /**
     * Grows the surface by 10% of its current drawn size on each call. At one tick per 200 ms, a
     * 1000-pixel-wide view becomes 1100, then 1210. The first call records the starting size.
     */
    void zoomIn(final GLSurfaceView glView) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) glView.getLayoutParams();
                if (originalWidth == 0) {
                    originalWidth = glView.getWidth();
                    originalHeight = glView.getHeight();
                }
                params.width = (int) (glView.getWidth() * 1.1);
                params.height = (int) (glView.getHeight() * 1.1);
                glView.setLayoutParams(params);
            }
        });
    }

    /**
     * Shrinks by 10% of the drawn size, or snaps back to the recorded size once a 10% cut of the
     * layout width would reach it. With an original width of 1000 and a current width of 1210, 0.9
     * × 1210 = 1089 is above 1000, so the view shrinks to 1089. On the next tick 0.9 × 1089 =
     * 980.1 is below 1000, so it snaps to 1000. Nothing happens before the first zoom in.
     */
    void zoomOut(final GLSurfaceView glView) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) glView.getLayoutParams();
                if (originalWidth == 0) return;
                if (originalWidth >= params.width * 0.9) {
                    params.width = originalWidth;
                    params.height = originalHeight;
                } else {
                    params.width = (int) (glView.getWidth() * 0.9);
                    params.height = (int) (glView.getHeight() * 0.9);
                }
                glView.setLayoutParams(params);
            }
        });
    }

    /**
     * Gives the row a fresh GLSurfaceView and renderer and shows the connecting icon. It then
     * records the holder and starts the connection, passing ipcLoading as the spinner view that
     * status 100 hides.
     */
    public void toResumePlayIPC(int position, ViewHolder holder) {
        holder.ipcLoading.setImageResource(R.drawable.icon_ipc_connecting);
        holder.ipcLoading.setVisibility(View.VISIBLE);
        holder.ipcFullScreen.setVisibility(View.VISIBLE);

        GLSurfaceView glView = new GLSurfaceView(mActivity);
        glView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // removeAllViews drops any earlier surface, so child 0 of ipcView is this new surface for
        // the zoom controls.
        holder.ipcView.removeAllViews();
        holder.ipcView.addView(glView);

        initRenderer(glView);

        holders.put("holder", holder);
        toPlayIPC(position, holder.ipcLoading);

    }


    /**
     * For a row other than the playing one, resets firstPlay and starts the IPCFragment screen
     * with the row's key as stored and its name. The playing row is left as it is.
     */
    public void toClickPlayIPC(int position, ViewHolder holder) {
        if (currentPlayPosition != position) {
            firstPlay = true;

            Bundle bundle = new Bundle();
            bundle.putString("data", ipcDataList.get(position).getKey());
            bundle.putString("name", ipcDataList.get(position).getName());
            Intent intent = new Intent(mActivity, IPCFragment.class);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);

        }
    }

    /**
     * Renderer callback once the video format is known, handled on the UI thread. On the first
     * call of a session it marks the row connected and asks for a frame. takePicture stores that
     * frame as the thumbnail, because snapshotRequested is still false at that point.
     */
    @Override
    public void initComplete(int width, int height, int format) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (firstPlay) {
                    connected = true;
                    firstPlay = false;
                    renderer.setTakePicture(true);
                }

            }
        });

    }

    /**
     * While false, captured frames become the row thumbnail; while true, they become timestamped
     * photos. The snapshot button sets it and toPlayIPC clears it.
     */
    boolean snapshotRequested = false;

    @Override
    public void takePicture(byte[] data, int width, int height) {
        // Both branches convert the YUV420 frame to RGB565, which uses 2 bytes per pixel, so a
        // 1280 × 720 frame needs 1,843,200 bytes.
        if (!snapshotRequested) {

            byte[] rgb = new byte[width * height * 2];
            NativeCaller.YUV420ToRGB565(data, rgb, width, height);
            ByteBuffer buffer = ByteBuffer.wrap(rgb);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.copyPixelsFromBuffer(buffer);
            // Scales and crops to 1280 × 720 and recycles the full-size bitmap.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 1280, 720, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

            // Thumbnails go in the ".ipc" folder built from PHOTO_PATH, one file per plugId, so
            // each new thumbnail overwrites the previous one. Both folders are created if missing.
            String destPath = AppConfig.PHOTO_PATH + ".ipc";
            File destFolder = new File(AppConfig.PHOTO_PATH);
            if (!destFolder.exists()) {
                destFolder.mkdir();
            }

            File destFolderipc = new File(destPath);
            if (!destFolderipc.exists()) {
                destFolderipc.mkdir();
            }
            String snapshotString = destPath +
                    "/" + plugId + ".jpg";

            File snapshotFile = new File(snapshotString);
            try {
                snapshotFile.createNewFile();
                FileOutputStream fos = null;
                fos = new FileOutputStream(snapshotFile);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                // The plugId cache entry keeps its other keys; only snapshot and last_open_time
                // are replaced. The playing row's model also gets the new path, so its next bind
                // shows the picture.
                JSONObject jsonObject;
                if (CacheStore.Exists(plugId)) {
                    jsonObject = new JSONObject(CacheStore.Str(plugId));
                } else {
                    jsonObject = new JSONObject();
                }
                jsonObject.put("snapshot", snapshotString);
                jsonObject.put("last_open_time", System.currentTimeMillis());
                CacheStore.Put(plugId, jsonObject.toString());
                if (currentPlayPosition > -1) {
                    ipcDataList.get(currentPlayPosition).setSnapshot(snapshotString);
                }
            } catch (Exception e) {
                // A file or JSON failure is only printed, and the row keeps its previous snapshot
                // path.
                e.printStackTrace();
            }

            firstPlay = false;
        } else {
            byte[] rgb = new byte[width * height * 2];
            NativeCaller.YUV420ToRGB565(data, rgb, width, height);
            ByteBuffer buffer = ByteBuffer.wrap(rgb);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.copyPixelsFromBuffer(buffer);
            File destFolder = new File(AppConfig.PHOTO_PATH);
            if (!destFolder.exists()) {
                destFolder.mkdir();
            }

            // The file name is devId plus local time to the second, so two captures within the
            // same second share a name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd_HH.mm.ss");
            Date date = new Date();
            String time = dateFormat.format(date);

            String snapshotString = AppConfig.PHOTO_PATH +
                    devId + "_" + time + ".jpg";

            File snapshotFile = new File(snapshotString);
            try {
                snapshotFile.createNewFile();
                FileOutputStream fos = null;
                fos = new FileOutputStream(snapshotFile);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                // Registers the new file through AppUtils.updatePhoto, then reports the outcome in
                // a dialog.
                AppUtils.updatePhoto(mActivity, snapshotFile);
                showToast("Save the photo successfully");
            } catch (Exception e) {
                showToast("Fail to save the photo");
            }

            snapshotRequested = true;
        }
    }

    /**
     * Runs after status 100. It installs this adapter as play listener, then subscribes
     * initObservable, which runs startStream and configureDevice in that order on the computation
     * scheduler. Results and errors are ignored.
     */
    void startPlay(long userId) {
        BridgeService.setPlayListener(this);

        initObservable.subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }

    /**
     * Created once per adapter; each subscription runs both steps again. Both steps read mUserid
     * at the moment they run.
     */
    private Observable<Void> initObservable = Observable.create(new Observable.OnSubscribe<Void>() {
        @Override
        public void call(Subscriber<? super Void> subscriber) {
            subscriber.onNext(startStream());
            subscriber.onNext(configureDevice(mUserid));
            subscriber.onCompleted();
        }
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());

    /**
     * Points the native decoder at the renderer and starts the stream with arguments 10 and 1. It
     * then sends two settings through command 8230, one JSON object each, and a JSON error is only
     * printed.
     */
    Void startStream() {

        long userid = mUserid;

        DeviceSDK.setRender(userid, renderer);
        DeviceSDK.startPlayStream(userid, 10, 1);

        try {
            JSONObject param = new JSONObject();
            param.put("param", 13);
            param.put("value", 1024);
            DeviceSDK.setDeviceParam(userid, 8230, param.toString());

            param = new JSONObject();
            param.put("param", 6);
            param.put("value", 15);
            DeviceSDK.setDeviceParam(userid, 8230, param.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Has two paths. After the blank-password fallback it pushes the first-time settings.
     * Otherwise it requests 8212 and 8229, whose replies callBack_getParam stores, and starts the
     * stream again.
     */
    Void configureDevice(long userId) {

        if (newDevice) {

            try {
                JSONObject param = new JSONObject();
                param.put("alias", "NOVA Camera");
                NativeCaller.SetParam(userId, 9986, param.toString());


                param = new JSONObject();
                param.put("record_cover", 1);
                param.put("record_audio", 1);
                NativeCaller.SetParam(userId, 8226, param.toString());


                param = new JSONObject();
                param.put("alarm_audio", 0);
                param.put("alarm_temp", 0);
                param.put("alarmpresetsit", 0);
                param.put("input_armed", 0);
                param.put("ioin_level", 1);
                param.put("iolinkage", 0);
                param.put("iolinkage_level", 0);
                param.put("mail", 0);
                param.put("motion_armed", 1);
                param.put("motion_sensitivity", 5);
                param.put("pirenable", 0);
                param.put("record", 1);
                param.put("schedule_enable", 1);

                // Every weekday's three schedule slots are set to -1.
                param.put("schedule_fri_0", -1);
                param.put("schedule_fri_1", -1);
                param.put("schedule_fri_2", -1);
                param.put("schedule_mon_0", -1);
                param.put("schedule_mon_1", -1);
                param.put("schedule_mon_2", -1);
                param.put("schedule_sat_0", -1);
                param.put("schedule_sat_1", -1);
                param.put("schedule_sat_2", -1);
                param.put("schedule_sun_0", -1);
                param.put("schedule_sun_1", -1);
                param.put("schedule_sun_2", -1);
                param.put("schedule_thu_0", -1);
                param.put("schedule_thu_1", -1);
                param.put("schedule_thu_2", -1);
                param.put("schedule_tue_0", -1);
                param.put("schedule_tue_1", -1);
                param.put("schedule_tue_2", -1);
                param.put("schedule_wed_0", -1);
                param.put("schedule_wed_1", -1);
                param.put("schedule_wed_2", -1);

                param.put("snapshot", 0);
                param.put("upload_interval", 0);
                NativeCaller.SetParam(userId, 8215, param.toString());


                param = new JSONObject();
                param.put("ntp_enable", 1);
                param.put("ntp_svr", "time.windows.com");
                // rawOffset is in milliseconds, and the sent value is its negation in seconds. At
                // UTC+8, 28,800,000 ms becomes -28800; daylight saving is not included.
                param.put("timezone", -1 * (TimeZone.getDefault().getRawOffset() / 1000));
                NativeCaller.SetParam(userId, 8213, param.toString());


                // The third account is set to admin with the row's pwd and the other two are
                // blanked. The reply to 8194 ends the first-time setup in callBack_setParam.
                param = new JSONObject();
                param.put("user1", "");
                param.put("pwd1", "");
                param.put("user2", "");
                param.put("pwd2", "");
                param.put("user3", "admin");
                param.put("pwd3", pwd);
                NativeCaller.SetParam(userId, 8194, param.toString());

            } catch (Exception e) {
                // Any failure skips the rest of this batch and is only printed.
                e.printStackTrace();
            }

        } else {

            DeviceSDK.getDeviceParam(userId, 8212);

            DeviceSDK.getDeviceParam(userId, 8229);
            DeviceSDK.setRender(userId, renderer);
            DeviceSDK.startPlayStream(userId, 10, 1);


        }
        return null;
    }

    /**
     * Set by the first failed login of an attempt; toPlayIPC resets it.
     */
    private boolean wrongPassword = false;

    void connectDevice(long userId) {
        // Reached on status 1. The first failure with a non-empty pwd retries with the 'admin'
        // account and an empty password, and sets newDevice so configureDevice then pushes the
        // first-time settings, including pwd for the third account. toPlayIPC clears
        // wrongPassword, so only a later failure in the same attempt goes straight to the
        // wrong-password dialog.
        if (wrongPassword) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toResetCurrentStatus();
                    notifyDataSetChanged();
                    showToast(mActivity.getResources().getString(R.string.ipc_wrong_pwd));

                }
            });
        } else {
            if (!pwd.equals("")) {
                wrongPassword = true;
                final long id;
                // The failed instance is stopped and destroyed first. mUserid holds -1 until a
                // replacement starts, so the old id is not used again.
                if (userId > 0) {
                    NativeCaller.Stop(userId);
                    NativeCaller.DestroyInstance(userId);

                    this.mUserid = -1;

                }
                newDevice = true;
                // The blank-password instance is created through NativeCaller. Its id becomes
                // mUserid only if both creation and Start return positive values.
                id = NativeCaller.CreateInstance("admin", "", "", 0, devId, 1);
                if (id > 0) {
                    int ret = NativeCaller.Start(id);
                    if (ret > 0) {
                        this.mUserid = id;

                    }
                }
            } else {

                // With an empty pwd there is no account to fall back to, so the first failure
                // already resets the row and shows the wrong-password dialog.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toResetCurrentStatus();
                        notifyDataSetChanged();
                        showToast(mActivity.getResources().getString(R.string.ipc_wrong_pwd));

                    }
                });

            }
        }
    }

    /**
     * Runs openDevice on the computation scheduler. connectIPC subscribes it and ignores the
     * result.
     */
    private Observable<Integer> openObservable = Observable.create(new Observable.OnSubscribe<Integer>() {
        @Override
        public void call(Subscriber<? super Integer> subscriber) {
            subscriber.onNext(openDevice());
            subscriber.onCompleted();
        }
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());


    void log(String msg) {
        Logger.i("GalleryAdapter", msg);
    }

    /**
     * Keeps audio only from the current session and only while the player is playing. Each chunk
     * is wrapped with its length and a fixed start code before it enters the buffer the player
     * reads.
     */
    @Override
    public void callBackAudioData(long userId, byte[] data, int length) {
        log("callbackaudioData = " + length);
        if (userId == mUserid) {
            CustomBufferHead head = new CustomBufferHead();
            CustomBufferData bufdata = new CustomBufferData();
            head.length = length;
            head.startcode = 0x00FF00FF;
            bufdata.head = head;
            bufdata.data = data;
            if (audioPlayer.isAudioPlaying()) {
                audioBuffer.addData(bufdata);
            }
        }
    }

    Animation rotateAnimation;
    LinearInterpolator interpolator;

    /**
     * ButterKnife.bind fills the fields through GalleryAdapter$ViewHolder_ViewBinding. Each bound
     * id must exist in ipc_list_gallery_layout with the declared view type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.ipc_view)
        FrameLayout ipcView;
        @BindView(R.id.ipc_preview)
        ImageView ipcPreview;
        @BindView(R.id.ipc_loading)
        ImageView ipcLoading;
        @BindView(R.id.ipc_name)
        TextView ipcName;
        @BindView(R.id.ipc_list_min)
        ImageView ipcListMin;
        @BindView(R.id.ipc_list_more)
        ImageView ipcListMore;
        @BindView(R.id.ipc_list_setting)
        ImageView ipcListSetting;
        @BindView(R.id.ipc_control_main)
        RelativeLayout ipcControlMain;
        @BindView(R.id.ipc_control_quick_control_back)
        ImageView ipcControlQuickControlBack;
        @BindView(R.id.ipc_control_quick_control_title)
        TextView ipcControlQuickControlTitle;
        @BindView(R.id.ipc_control_quick_control_move)
        ImageView ipcControlQuickControlMove;
        @BindView(R.id.ipc_control_quick_control_snapshot)
        ImageView ipcControlQuickControlSnapshot;
        @BindView(R.id.ipc_control_quick_control_listen)
        ImageView ipcControlQuickControlListen;
        @BindView(R.id.ipc_control_quick_control_speak)
        ImageView ipcControlQuickControlSpeak;
        @BindView(R.id.ipc_control_quick_control)
        RelativeLayout ipcControlQuickControl;
        @BindView(R.id.ipc_control_move_layout_back)
        ImageView ipcControlMoveLayoutBack;
        @BindView(R.id.ipc_control_move_layout_title)
        TextView ipcControlMoveLayoutTitle;
        @BindView(R.id.ipc_control_move_left)
        ImageView ipcControlMoveLeft;
        @BindView(R.id.ipc_control_move_up)
        ImageView ipcControlMoveUp;
        @BindView(R.id.ipc_control_move_down)
        ImageView ipcControlMoveDown;
        @BindView(R.id.ipc_control_move_right)
        ImageView ipcControlMoveRight;
        @BindView(R.id.ipc_control_move_zoom_in)
        ImageView ipcControlMoveZoomIn;
        @BindView(R.id.ipc_control_move_zoom_out)
        ImageView ipcControlMoveZoomOut;
        @BindView(R.id.ipc_control_move_layout_new)
        RelativeLayout ipcControlMoveLayoutNew;
        @BindView(R.id.ipc_control_talk_layout_back)
        ImageView ipcControlTalkLayoutBack;
        @BindView(R.id.ipc_control_talk_layout_title)
        TextView ipcControlTalkLayoutTitle;
        @BindView(R.id.ipc_control_talk)
        ImageView ipcControlTalk;
        @BindView(R.id.ipc_control_listen_layout_new)
        RelativeLayout ipcControlListenLayoutNew;
        /**
         * The adapter uses the children by index: 0 is the reset state, 1 the quick controls, 2
         * pan and zoom, and 3 talk.
         */
        @BindView(R.id.ipc_control_flipper)
        MyViewFlipper ipcControlFlipper;
        @BindView(R.id.ipc_full_screen)
        ImageView ipcFullScreen;

    }

    /**
     * The steps run in a fixed order. Row and flags are reset first, then toStopCurrent ends the
     * previous session with its own mUserid and audio objects. The bridge listeners are registered
     * before initData opens the new device, so status replies for the new session reach this
     * adapter.
     */
    public void toPlayIPC(final int position, final View view) {

        currentPlayPosition = position;
        isConnecting = true;
        wrongPassword = false;
        snapshotRequested = false;
        connected = false;

        rotateAnimation.setInterpolator(interpolator);
        view.startAnimation(rotateAnimation);

        toStopCurrent();

        registerListeners(view);

        initData(position);

    }

    /**
     * Starts BridgeService and registers a new status listener tied to this row's spinner view.
     * Every status is also reposted on EventBus as an IPCStatueEvent carrying the session id.
     */
    private void registerListeners(final View view) {
        AppUtils.startService(new Intent(mActivity, BridgeService.class));

        BridgeService.registerDeviceStatusListener(new DeviceStatusListener() {
            @Override
            public void receiveDeviceStatus(long userid, final int msgType) {

                log("status:" + msgType);

                IPCStatueEvent event = new IPCStatueEvent(msgType);
                event.setUserid(userid);
                EventBus.getDefault().post(event);

                // Only a few codes act. 100 starts play and hides the spinner and preview, 9
                // resets the row and shows the not-online dialog, and 1 goes to connectDevice.
                // 101, 10 and 5 only end the connecting state, while 0 and 11 only log.
                if (msgType == 0) {
                    log("设备连接中");
                }

                if (msgType == 100) {
                    log("设备连接成功");
                    connected = true;
                    startPlay(userid);
                    // View changes are posted to the UI thread. The holder lookup finds the row
                    // recorded by toResumePlayIPC.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.clearAnimation();
                            view.setVisibility(View.GONE);
                            ViewHolder currentHolder = holders.get("holder");
                            if (currentHolder != null) {
                                currentHolder.ipcPreview.setVisibility(View.GONE);
                            }
                        }
                    });

                    isConnecting = false;
                } else if (msgType == 101) {
                    log("连接错误");
                    isConnecting = false;
                } else if (msgType == 10) {
                    log("连接超时");
                    isConnecting = false;
                } else if (msgType == 9) {
                    log("不在线");
                    isConnecting = false;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toResetCurrentStatus();
                            notifyDataSetChanged();
                            showToast(mActivity.getResources().getString(R.string.ipc_not_online));

                        }
                    });
                } else if (msgType == 5) {
                    log("无效ID");
                    isConnecting = false;
                } else if (msgType == 11) {
                    log("断开");
                } else if (msgType == 1) {
                    log("用户名密码错误");
                    isConnecting = false;
                    connectDevice(userid);
                }
            }
        });

        BridgeService.registerSettingsListener(this);
        BridgeService.setAnchorListener(this);
        BridgeService.setAnchorPlayListener(this);
    }

    /**
     * Decodes the row's key, copies the result into the session fields and opens the device. An
     * exception in these steps is printed and skips the steps after it.
     */
    public void initData(int position) {


        try {
            JSONObject bundle = createIPCData(ipcDataList.get(position).getKey(), ipcDataList.get(position).getName());
            loadIPCData(bundle, position);

            connectIPC();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each new surface gets its own renderer. It is also what DeviceSDK.setRender draws into and
     * what the snapshot button triggers.
     */
    private void initRenderer(GLSurfaceView glView) {
        renderer = new PreviewRenderer(glView);
        renderer.setListener(this);

        glView.setRenderer(renderer);
    }

    /**
     * Each field is read on its own, so a missing entry, or a null bundle from a rejected key,
     * falls back to a default. devId, pwd and mKey fall back to null, name and plugId to "", move,
     * monitor and talk to 1, and wave to 0.
     */
    private void loadIPCData(JSONObject bundle, int position) {

        try {
            devId = bundle.getString("devID");
        } catch (Exception e) {
            devId = null;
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

        try {
            dataLoaded = true;
        } catch (Exception e) {
            dataLoaded = false;
        }

        // The decoded key also serves as the QR-code string passed to settings.
        try {
            mKey = bundle.getString("key");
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


        // Writes the capabilities back into the row model. A key containing "move":0 gives
        // accessoryMove 0 here, which hides the move button on the next bind.
        if (accessoryMove != 1) {
            ipcDataList.get(position).setCanMove(false);
        } else {
            ipcDataList.get(position).setCanMove(true);
        }
        if (accessoryMonitor != 1) {
            ipcDataList.get(position).setCanListen(false);
        } else {
            ipcDataList.get(position).setCanListen(true);
        }
        if (accessoryTalk != 1) {
            ipcDataList.get(position).setCanTalk(false);
        } else {
            ipcDataList.get(position).setCanTalk(true);
        }
    }

    /**
     * Builds a new buffer, player and recorder for this session before opening the device. The
     * recorder sends its data to AudioRecordData.
     */
    public void connectIPC() {
        audioBuffer = new CustomBuffer();
        audioPlayer = new AudioPlayer(audioBuffer);
        audioRecorder = new CustomAudioRecorder(this);

        openObservable.subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer result) {

            }
        });
    }

    /**
     * Creates the SDK instance with the admin account and the decoded pwd and devId. mUserid is
     * set only when openDevice returns a positive value; that value is also returned, and -1 means
     * creation failed.
     */
    int openDevice() {
        DeviceSDK.initialize("");
        long userid;
        if ((userid = DeviceSDK.createDevice("admin", pwd, "", 0, devId, 1)) > 0) {
            int playCmd = DeviceSDK.openDevice(userid);
            if (playCmd > 0) {
                this.mUserid = userid;
            }
            return playCmd;
        }
        return -1;
    }

    /**
     * Turns a stored key into the connection bundle. The key goes through
     * ByteUtils.getReverSCWithOutSnappy and is read as JSON. If that parse throws, the whole
     * string becomes the accessory id and the bundle gets only the id-derived fields, without
     * devID or pwd.
     */
    private JSONObject createIPCData(String data, String name) throws JSONException {
        data = ByteUtils.getReverSCWithOutSnappy(data);
        Map scanParams = null;
        boolean hasKey = false;
        try {
            scanParams = new Gson().fromJson(data, Map.class);
            hasKey = true;
        } catch (JsonSyntaxException e) {
            hasKey = false;
        }

        String accessoryId = hasKey ? (String) scanParams.get("id") : data;
        // The hex form of the id carries the accessory type in its first character, which must be
        // 0 to 8, and a device type in the next two, which UserManager must map. Either failure
        // shows "wrong id!" and returns null.
        String dinId = CodecHelper.str64ToHexStr(accessoryId);
        String accessoryType = dinId.substring(0, 1);

        if (!checkDType(accessoryType)) {
            showToast("wrong id!");
            return null;
        }
        String deviceType = dinId.substring(1, 3);
        String s_type = UserManager.getInstance().getSType(deviceType);
        if (s_type == null) {
            showToast("wrong id!");
            return null;
        }
        JSONObject bundle = new JSONObject();
        bundle.put("new_accessory", true);
        bundle.put("accessory_id", accessoryId);
        bundle.put("accessory_din_id", dinId);
        bundle.put("accessory_type", Integer.valueOf(accessoryType));
        bundle.put("accessory_s_type", s_type);
        bundle.put("accessory_on", false);
        if (hasKey) {
            String key = (String) scanParams.get("key");
            // The decrypted key has the form devID:pwd, so "A1:xyz" gives devID A1 and pwd xyz.
            // With no colon, pwd is empty. If decryption returns null, neither field is set.
            String deviceInfo = CodecHelper.Decrypt(key);
            if (deviceInfo != null) {
                String[] devIDS = deviceInfo.split(":");
                bundle.put("devID", devIDS[0]);
                if (devIDS.length > 1) {
                    bundle.put("pwd", devIDS[1]);
                } else {
                    bundle.put("pwd", "");
                }
            }
            bundle.put("accessory_key", key);
            if (scanParams.get("id_8") == null) {
                bundle.put("accessory_id_8", "none");
            } else {
                bundle.put("accessory_id_8", (String) scanParams.get("id_8"));
            }
            if (scanParams.get("ipc") == null) {
                bundle.put("accessory_ipc_supplier", "tst");
            } else {
                bundle.put("accessory_ipc_supplier", (String) scanParams.get("ipc"));
            }
            if (scanParams.get("wifi") == null) {
                bundle.put("accessory_wifi", true);
            } else {
                // Gson reads JSON numbers into a Map as Double, hence the cast and truncation:
                // "wifi":1 becomes 1.0, then 1, then true.
                bundle.put("accessory_wifi", (int) ((Double) scanParams.get("wifi")).doubleValue() == 1);
            }
            // A missing move, monitor or talk value defaults to 1, and a missing wave value to 0.
            if (scanParams.get("move") == null) {
                bundle.put("accessory_ipc_move", 1);
            } else {
                bundle.put("accessory_ipc_move", (int) ((Double) scanParams.get("move")).doubleValue());
            }

            if (scanParams.get("monitor") == null) {
                bundle.put("accessory_ipc_monitor", 1);
            } else {
                bundle.put("accessory_ipc_monitor", (int) ((Double) scanParams.get("monitor")).doubleValue());
            }

            if (scanParams.get("talk") == null) {
                bundle.put("accessory_ipc_talk", 1);
            } else {
                bundle.put("accessory_ipc_talk", (int) ((Double) scanParams.get("talk")).doubleValue());
            }

            if (scanParams.containsKey("wave")) {
                bundle.put("accessory_ipc_wave", (int) ((Double) scanParams.get("wave")).doubleValue());
            } else {
                bundle.put("accessory_ipc_wave", 0);
            }

            bundle.put("key", data);
            bundle.put("name", name);

        }

        return bundle;
    }

    /**
     * Returns true when the string contains a digit from 0 to 8. Callers pass one hex character,
     * so 9 and a to f are refused, which also keeps the later Integer.valueOf on that character
     * from failing.
     */
    public boolean checkDType(String target) {
        Pattern p = Pattern.compile("[012345678]");
        Matcher m = p.matcher(target);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Shows an AlertDialog2 with an OK button, not a toast. It posts to the UI thread, so the
     * background callbacks can call it.
     */
    void showToast(final String text) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog2.createBuilder(mActivity)
                        .setOk("OK")
                        .setContent(text)
                        .preBuilder().show();
            }
        });
    }

    /**
     * Stops the stream, audio and native session and destroys the native instance. mUserid
     * becomes 0, which ptzControl treats as no device.
     */
    public void toStopCurrent() {
        // mUserid becomes positive only after openDevice or the connectDevice retry succeeds. Both
        // follow connectIPC, so the audio objects exist here.
        if (this.mUserid > 0) {


            DeviceSDK.stopPlayStream(mUserid);
            DeviceSDK.stopPlayAudio(mUserid);
            NativeCaller.Stop(mUserid);
            NativeCaller.DestroyInstance(mUserid);
            audioBuffer.ClearAll();
            audioPlayer.AudioPlayStop();
            mUserid = 0;
        }

    }

    /**
     * Stops the session and clears currentPlayPosition, so the next bind shows every row idle;
     * callers follow with notifyDataSetChanged. The tracked holder is also put back on flipper
     * child 0.
     */
    public void toResetCurrentStatus() {
        toStopCurrent();
        currentPlayPosition = -1;

        if (holders.get("holder") != null && holders.get("holder").ipcControlFlipper.getDisplayedChild() != 0) {
            holders.get("holder").ipcControlFlipper.setDisplayedChild(0);
        }

    }

    /**
     * Full teardown once a renderer exists. It unregisters the bridge listeners this adapter set,
     * ends the native session and leaves mUserid at 0.
     */
    public void toDesory() {
        if (renderer != null) {
            renderer.unregisterListener();
            BridgeService.unRegisterDeviceStatusListener();
            BridgeService.setPlayListener(null);
            BridgeService.unRegisterSettingsListener(this);
            BridgeService.setAnchorListener(null);

            DeviceSDK.stopPlayStream(mUserid);
            DeviceSDK.stopPlayAudio(mUserid);
            NativeCaller.Stop(mUserid);
            NativeCaller.DestroyInstance(mUserid);
            audioBuffer.ClearAll();
            audioPlayer.AudioPlayStop();
            mUserid = 0;

        }

    }

    private int accessoryWave;

    /** Stops the repeat of a held control, if one runs. */
    private void cancelTimer() {
        if (timer != null) {
            // A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and
            // each press creates a new timer.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sends a pan command for the current session; with mUserid 0 there is no session and it does
     * nothing. It is called from the Timer thread while a button is held.
     */
    void ptzControl(int cmdid) {
        if (mUserid != 0) {
            NativeCaller.PtzControl(mUserid, cmdid);
        }
    }

    private static final int REQUEST_CAMERA_PERMISSION = 1;

    /**
     * Calls setNotNeedToLogin(true) on the activity, then asks for both storage permissions and
     * record audio with request code 1. Below API 23 nothing is requested.
     */
    public void requestCameraPermission() {
        ((MainActivity) mActivity).setNotNeedToLogin(true);

        String[] PERMISSIONS_STORAGE = {
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            mActivity.requestPermissions(PERMISSIONS_STORAGE, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * The settings callbacks update the local copies, so a later opening of settings shows the new
     * values.
     */
    @Override
    public void onHorizontalFlipChange(boolean isHorizontal) {
        horizontalFlip = isHorizontal;
    }

    @Override
    public void onVerticalFlipChange(boolean isVertical) {
        verticalFlip = isVertical;
    }

    /**
     * Sets motion_armed to 1 or 0 in the stored alarm params. The call is ignored when no params
     * were received.
     */
    @Override
    public void onMotionDetectChange(boolean detect) {
        if (alarmParamJSONObject != null) {
            try {
                if (detect) {
                    alarmParamJSONObject.put("motion_armed", 1);
                } else {
                    alarmParamJSONObject.put("motion_armed", 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the same decoding and validation as createIPCData, written into a Bundle for the
     * full-screen screen. Keys and defaults must match in both methods so both paths see the same
     * fields. A bad id returns null after the "wrong id!" dialog.
     */
    Bundle createIPCBundle(String data, String name) {

        data = ByteUtils.getReverSCWithOutSnappy(data);
        Map scanParams = null;
        boolean hasKey = false;
        try {
            scanParams = new Gson().fromJson(data, Map.class);
            hasKey = true;
        } catch (JsonSyntaxException e) {
            hasKey = false;
        }
        String accessoryId = hasKey ? (String) scanParams.get("id") : data;
        String dinId = CodecHelper.str64ToHexStr(accessoryId);
        String accessoryType = dinId.substring(0, 1);

        if (!checkDType(accessoryType)) {
            showToast("wrong id!");
            return null;
        }
        String deviceType = dinId.substring(1, 3);
        String s_type = UserManager.getInstance().getSType(deviceType);
        if (s_type == null) {
            showToast("wrong id!");
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("new_accessory", true);
        bundle.putString("accessory_id", accessoryId);
        bundle.putString("accessory_din_id", dinId);
        bundle.putInt("accessory_type", Integer.valueOf(accessoryType));
        bundle.putString("accessory_s_type", s_type);
        bundle.putBoolean("accessory_on", false);
        if (hasKey) {
            String key = (String) scanParams.get("key");
            String deviceInfo = CodecHelper.Decrypt(key);
            if (deviceInfo != null) {
                String[] devIDS = deviceInfo.split(":");
                bundle.putString("devID", devIDS[0]);
                if (devIDS.length > 1) {
                    bundle.putString("pwd", devIDS[1]);
                } else {
                    bundle.putString("pwd", "");
                }
            }
            bundle.putString("accessory_key", key);
            if (scanParams.get("id_8") == null) {
                bundle.putString("accessory_id_8", "none");
            } else {
                bundle.putString("accessory_id_8", (String) scanParams.get("id_8"));
            }
            if (scanParams.get("ipc") == null) {
                bundle.putString("accessory_ipc_supplier", "tst");
            } else {
                bundle.putString("accessory_ipc_supplier", (String) scanParams.get("ipc"));
            }
            if (scanParams.get("wifi") == null) {
                bundle.putBoolean("accessory_wifi", true);
            } else {
                bundle.putBoolean("accessory_wifi", (int) ((Double) scanParams.get("wifi")).doubleValue() == 1);
            }
            if (scanParams.get("move") == null) {
                bundle.putInt("accessory_ipc_move", 1);
            } else {
                bundle.putInt("accessory_ipc_move", (int) ((Double) scanParams.get("move")).doubleValue());
            }

            if (scanParams.get("monitor") == null) {
                bundle.putInt("accessory_ipc_monitor", 1);
            } else {
                bundle.putInt("accessory_ipc_monitor", (int) ((Double) scanParams.get("monitor")).doubleValue());
            }

            if (scanParams.get("talk") == null) {
                bundle.putInt("accessory_ipc_talk", 1);
            } else {
                bundle.putInt("accessory_ipc_talk", (int) ((Double) scanParams.get("talk")).doubleValue());
            }
            if (scanParams.containsKey("wave")) {
                bundle.putInt("accessory_ipc_wave", (int) ((Double) scanParams.get("wave")).doubleValue());
            } else {
                bundle.putInt("accessory_ipc_wave", 0);
            }
            bundle.putString("key", data);
            bundle.putString("name", name);

        }
        return bundle;
    }

    /**
     * Bridge play callback. If listening is on, it turns listening off, stops device audio and
     * clears and stops the player.
     */
    @Override
    public void onPlayRecord() {
        if (listening) {
            listening = false;
            NativeCaller.StopAudio(mUserid);
            audioBuffer.ClearAll();
            audioPlayer.AudioPlayStop();
        }
    }

    boolean listening;

    /**
     * Sends each recorded chunk straight to the device under mUserid. Chunks arrive between
     * StartRecord on talk press and StopRecord on release.
     */
    @Override
    public void AudioRecordData(byte[] data, int length) {
        DeviceSDK.SendTalkData(mUserid, data, length);

    }

    public int getCurrentPlayPosition() {
        return currentPlayPosition;
    }

    void onUserAction() {
    }


    @Override
    public void callBack_RGB(long userid, byte[] data, int width, int height, int pointer) {

    }

    @Override
    public void callBack_getParam(long userid, long type, String param) {
        // Replies from other sessions are ignored. 8229 carries the flip state and finishes a
        // pending settings request, 8212 carries the wifi list and 8216 the alarm params. The
        // other listed codes are accepted and dropped.
        if (userid == mUserid) {
            if (type == 8229) {

                Log.i("123", "GET_CAMERA_PARAMS");

                try {
                    ((MainActivity) mActivity).closeLoadingFragment();
                    camParamJSONObject = new JSONObject(param);
                    // flip values 0 to 3 set the two flags as shown: 1 sets vertical only and 2
                    // horizontal only. 4, 5 and any other value leave the flags unchanged.
                    switch (camParamJSONObject.getInt("flip")) {
                        case 0://原始
                            horizontalFlip = false;
                            verticalFlip = false;

                            break;
                        case 1://垂直翻转
                            horizontalFlip = false;
                            verticalFlip = true;
                            break;
                        case 2://水平翻转
                            horizontalFlip = true;
                            verticalFlip = false;
                            break;
                        case 3://中心翻转
                            horizontalFlip = true;
                            verticalFlip = true;
                            break;
                        case 4:
                            break;
                        case 5:
                            break;
                    }
                    // The settings fragment is added on the UI thread, with the same arguments the
                    // settings button builds.
                    if (settingsOpenPending) {
                        settingsOpenPending = false;
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                IPCSettingFragment.IPCSettingArgs args = new IPCSettingFragment.IPCSettingArgs();
                                args.setUserid(mUserid)
                                        .setConnect(connected)
                                        .setHorizontalFlip(horizontalFlip)
                                        .setVerticalFlip(verticalFlip)
                                        .setWifi(wifiArray.toString())
                                        .setAlarmParamJSONObject(alarmParamJSONObject)
                                        .setName(name)
                                        .setReadQRcodeImageStr(readQRcodeImageStr)
                                        .setDevID(devId)
                                        .setPwd(pwd)
                                        .setmKey(mKey);
                                IPCSettingFragment ipcSettingFragment = IPCSettingFragment.newInstance(args);
                                ipcSettingFragment.setCallBack(GalleryAdapter.this);
                                ((MainActivity) mActivity).addCommonFragment(ipcSettingFragment);
                            }
                        });
                    }

                } catch (Exception e) {
                    // A parse failure skips the pending settings request, so settingsOpenPending
                    // stays set until a later 8229 reply parses.
                    camParamJSONObject = null;
                }
            } else if (type == 8214) {
            } else if (type == 8211) {
            } else if (type == 8212) {

                try {
                    wifiArray = new JSONArray(param);
                } catch (JSONException e) {
                    wifiArray = new JSONArray();
                    e.printStackTrace();
                }
            } else if (type == 8217) {
            } else if (type == 8225) {
            } else if (type == 8216) {
                try {
                    alarmParamJSONObject = new JSONObject(param);
                } catch (Exception e) {
                    alarmParamJSONObject = null;
                }
            }
        }
    }

    @Override
    public void callBack_setParam(long userid, long type, int result) {
        // The long code is narrowed to int for the comparisons.
        int param_type = new Long(type).intValue();
        // While newDevice is set, only the 8194 reply counts: it ends first-time setup and marks
        // the row connected. Afterwards, the 8213, 8210 and 8228 replies each show a message, and
        // 8210 also stops the session and returns every row to idle.
        if (newDevice) {
            if (param_type == 8194) {
                newDevice = false;
                connected = true;
                showToast("It is the first connection since the last reset of smart camera. Now the smart camera will restart after initialization. Please connect again 1 minute later.");
            }
        } else {
            if (param_type == 8213) {
                showToast("Smart camera's timezone is synchronized with your smartphone");
            } else if (param_type == 8210) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("Finish setting, please restart your smart camera.");
                        toStopCurrent();
                        currentPlayPosition = -1;
                        notifyDataSetChanged();
                    }
                });
            } else if (param_type == 8228) {
                showToast("Format SD Card is completed");
            }
        }
    }

    @Override
    public void cameraGetParamsResult(long userid, String params) {

    }

    /**
     * Every row reports the same id, 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public void recordFileList(long userid, int file_Version, String recordName, String startTime, int isFinished) {

    }

    @Override
    public void smartAlarmCodeGetParamsResult(long userid, String params) {

    }

    @Override
    public void smartAlarmNotify(long userid, String params) {

    }

    @Override
    public void callBackVideoData(long userid, byte[] buffer, int type, int frameRate) {

    }
}
