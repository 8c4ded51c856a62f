/*
 * Plays a recorded camera file full-screen: onCreate reads fileName, fileSize and userID from the
 * intent, hands the renderer to DeviceSDK and registers with BridgeService, then starts playback.
 * Audio chunks arrive through callBackAudioData into a CustomBuffer that is shared with the
 * AudioPlayer built on it. Position updates arrive two ways, as IPCPlayPos events on the EventBus
 * and through callBack_RecordPlayPos, and each stores progress and posts UI work. EventBus
 * registration lasts from onStart to onStop, and onStop also stops playback and clears the
 * buffered audio.
 */
package com.syvazo.module.settting.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.syvazo.model.CloseActivityEvent;
import com.syvazo.model.IPCPlayPos;
import com.syvazo.model.IPCStatueEvent;
import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

import hsl.p2pipcam.activity.BridgeService;
import hsl.p2pipcam.activity.MyRender;
import hsl.p2pipcam.activity.RecorderListener;
import hsl.p2pipcam.nativecaller.DeviceSDK;
import hsl.p2pipcam.util.AudioPlayer;
import hsl.p2pipcam.util.CustomBuffer;
import hsl.p2pipcam.util.CustomBufferData;
import hsl.p2pipcam.util.CustomBufferHead;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordPlayActivity extends Activity implements RecorderListener {

    GLSurfaceView glView;

    ImageView resumePause;
    ImageView volumeFullscreen;
    ProgressDialog progressDialog;
    LinearLayout fullscreenControl;

    ImageView resumePauseBtn;
    ImageView glviewFullscreen;

    long userId;
    String fileName;
    int fileSize;
    /**
     * Last playback position from either position callback; it is compared against fileSize, which
     * is also the max of both seek bars.
     */
    int progress = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    RelativeLayout commonBar;
    LinearLayout controlView;

    NumberProgressBar seekBar;
    NumberProgressBar seekBarFullscreen;

    boolean isAudioOn = false;
    boolean isPlaying = true;
    private TextView commonBarTitle;

    boolean isLandscape = false;

    MyRender renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws if a
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_record_play);
        // Registered before startPlayRecord so that the audio and position callbacks started by
        // that call can reach this activity.
        BridgeService.setRecorderListener(this);

        commonBar = (RelativeLayout) findViewById(R.id.common_bar);
        controlView = (LinearLayout) findViewById(R.id.control_view);
        fullscreenControl = (LinearLayout) findViewById(R.id.fullscreen_control);
        commonBarTitle = (TextView) findViewById(R.id.common_bar_title);
        commonBarTitle.setText(StringResUtils.getLocalizedString("Play Record"));
        glView = (GLSurfaceView) findViewById(R.id.glview);

        renderer = new MyRender(glView);

        glView.setRenderer(renderer);
        // The starting intent must carry these extras; a missing fileSize reads as 0 from
        // Bundle.getInt.
        Bundle bundle = getIntent().getExtras();
        fileName = bundle.getString("fileName");
        fileSize = bundle.getInt("fileSize");
        userId = bundle.getLong("userID");


        ((ImageView) findViewById(R.id.common_bar_back)).setOnClickListener(new RecordPlayCloseClickListener(this));

        resumePause = (ImageView) findViewById(R.id.resume_pause);
        volumeFullscreen = (ImageView) findViewById(R.id.volume_fullscreen);

        volumeFullscreen.setOnClickListener(new RecordPlayMuteClickListener(this));
        resumePause.setOnClickListener(new RecordPlayStartClickListener(this));
        glviewFullscreen = (ImageView) findViewById(R.id.glview_fullscreen);
        glviewFullscreen.setOnClickListener(new RecordPlayFullscreenClickListener(this));

        glView.setOnClickListener(new RecordPlayStopClickListener(this));
        resumePauseBtn = (ImageView) findViewById(R.id.resume_pause_btn);
        resumePauseBtn.setOnClickListener(new RecordPlayVolumeClickListener(this));
        resumePauseBtn.setImageResource(R.drawable.icon_ipc_video_mute);
        volumeFullscreen.setImageResource(R.drawable.icon_ipc_video_mute);

        seekBar = (NumberProgressBar) findViewById(R.id.seekBar);
        seekBarFullscreen = (NumberProgressBar) findViewById(R.id.seekBar_fullscreen);

        // Both bars use fileSize as max, so one progress value places them at the same point.
        seekBar.setMax(fileSize);
        seekBar.setReachedBarColor(getResources().getColor(R.color.text_blue_1));
        seekBarFullscreen.setMax(fileSize);


        seekBar.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
        seekBarFullscreen.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
        seekBarFullscreen.setReachedBarColor(getResources().getColor(R.color.text_blue_1));


        // The buffer and player exist before startPlayRecord because callBackAudioData writes into
        // customBuffer as soon as audio arrives.
        customBuffer = new CustomBuffer();
        audioPlayer = new AudioPlayer(customBuffer);
        DeviceSDK.setRecordRender(userId, renderer);
        DeviceSDK.startPlayRecord(userId, fileName, 0);

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().post(new CloseActivityEvent());
        // userId is read again from the same extra so stopPlayRecord targets the device that
        // startPlayRecord used.
        userId = getIntent().getExtras().getLong("userID");
        glView = null;
        renderer = null;
        // Native playback stops first, then the local player, then queued audio is dropped;
        // EventBus is unregistered last, matching the register in onStart.
        DeviceSDK.stopPlayRecord(userId, fileName);
        audioPlayer.AudioPlayStop();
        customBuffer.ClearAll();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IPCStatueEvent event) {
        int action = event.getType();
        // Only types 11 and 100 are handled and every other type is ignored; this handler already
        // runs on the main thread, so runOnUiThread executes the runnable at once.
        switch (action) {
            case 11:
                runOnUiThread(new RecordPlayLoadingRunnable(this));
                break;
            case 100:
                runOnUiThread(new RecordPlayDismissRunnable(this));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IPCPlayPos event) {
        progress = event.getPos();
        Log.e("", "pos:=" + event.getPos() + ",size:" + fileSize);
        runOnUiThread(new RecordPlayProgressRefreshRunnable(this));

        // Multiplying by 1f forces float division: fileSize 1000 and pos 850 give 0.85 and post
        // RecordPlayStopTask, while integer division would stay 0 until pos reached 1000. With
        // fileSize 0, any positive pos gives Infinity and triggers, and pos 0 gives NaN and does
        // not.
        if (progress * 1f / fileSize >= 0.85) {
            runOnUiThread(new RecordPlayStopTask(this));
        }

    }


    CustomBuffer customBuffer;
    AudioPlayer audioPlayer;


    @Override
    public void callBackAudioData(long l, byte[] buffer, int length) {

        // Each chunk gets a head with its length and the fixed startcode before it is queued; the
        // byte array is stored as passed, not copied.
        CustomBufferHead head = new CustomBufferHead();
        CustomBufferData data = new CustomBufferData();
        head.length = length;
        head.startcode = 0xff00ff;
        data.head = head;
        data.data = buffer;
        customBuffer.addData(data);
    }

    @Override
    public void callBack_RecordPlayPos(long l, int pos) {
        progress = pos;
        runOnUiThread(new RecordPlayProgressUpdateRunnable(this));
        if (progress * 1f / fileSize >= 0.85) {
            runOnUiThread(new RecordPlayResetTask(this));
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_record_play, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // action_settings is consumed without doing anything; every other item goes to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
