/*
 * Plays back one recorded clip from a camera. onCreate reads the connection details and an 8-byte
 * start time from the intent, connects a MyCamera and wires helper listeners and runnables that
 * share this activity's package-private fields. When the session reports state 4, the activity
 * requests command 28951; the reply sets daylight-saving mode, chooses playbackData and starts
 * playback into glMonitor. Play-UTC callbacks then move both progress bars relative to the first
 * UTC seen, a play-state callback of 1 marks the end, and EventBus status events show or clear a
 * loading dialog. onDestroy stops playback, unregisters both listeners and disconnects.
 */
package com.syvazo.module.settting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.syvazo.util.StringResUtils;
import com.syvazo.model.CloseActivityEvent;
import com.syvazo.model.IPCStatueEvent;
import com.syvazo.nova.R;
import com.syvazo.player.MyCamera;
import com.syvazo.player.PlayerState;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.callback.ICameraPlayStateCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;
import com.hichip.control.HiGLMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaoHeiRecordPlayActivity extends Activity implements ICameraIOSessionCallback, ICameraPlayStateCallback {
    MyCamera myCamera;
    HiGLMonitor glMonitor;
    ImageView resumePauseButton;
    ImageView volumeFullscreenButton;
    ImageView fullscreenButton;
    ImageView barSoundButton;
    /**
     * This stays null until the 28951 reply arrives. It is then the start time passed to
     * startPlayback and packed into each 8195 request.
     */
    byte[] playbackData;
    /**
     * Holds the first 8 bytes of the "st" extra, copied in onCreate.
     */
    private byte[] st;
    private long pb_time;
    /**
     * Only the difference between e_time and s_time is used, as the bars' maximum.
     */
    private long s_time;
    private long e_time;
    /**
     * ShowStoppedRunnable sets this flag, and ResumeClickListener clears it when it restarts
     * playback.
     */
    boolean playbackEnded;
    RelativeLayout commonBar;
    LinearLayout controlView;
    LinearLayout fullscreenControl;
    int progress = 0;
    /**
     * Because paused starts true, resume-button clicks do nothing until a video tap or
     * ResetProgressRunnable clears it.
     */
    boolean muted = false, paused = true;
    private TextView titleView;
    NumberProgressBar seekBar;
    NumberProgressBar seekBarFullscreen;
    ProgressDialog loadingDialog;
    boolean fullscreen = false;
    /**
     * This becomes true only after playbackData is assigned, and it gates ResumeClickListener.
     */
    boolean ctrlDataReady;
    private final int modeIdle = 0;
    private final int modePlaying = 1;
    private final int modePaused = 2;
    private int playState = modeIdle;
    /**
     * Holds the first UTC reported, with 0 meaning not yet set. It is never reset here, so offsets
     * after a restart stay relative to the first value.
     */
    long baseUtc;
    int fileSize;
    /**
     * Example: with s_time 1000 and e_time 1600, both bars get a max of 600.
     */
    private int duration;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Playback is stopped and both listeners are unregistered before disconnecting, so no
        // camera callback reaches this destroyed activity. The field is nulled afterwards so the
        // block runs only once.
        if (myCamera != null) {
            myCamera.stopPlayback();
            myCamera.unregisterIOSessionListener();
            myCamera.unregisterPlayStateListener(this);
            myCamera.disconnect();
            myCamera = null;
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_xiaohei_record_play);

        commonBar = (RelativeLayout) findViewById(R.id.common_bar);
        controlView = (LinearLayout) findViewById(R.id.control_view);
        fullscreenControl = (LinearLayout) findViewById(R.id.fullscreen_control);
        titleView = (TextView) findViewById(R.id.common_bar_title);
        titleView.setText(StringResUtils.getLocalizedString("Play Record"));
        glMonitor = (HiGLMonitor) findViewById(R.id.glview);

        // The intent must carry extras, and "st" must hold at least 8 bytes; otherwise the
        // following lines throw.
        Bundle bundle = getIntent().getExtras();

        fileSize = bundle.getInt("fileSize");

        myCamera = new MyCamera(bundle.getString("pid"), bundle.getString("user"), bundle.getString("password"));
        myCamera.setLiveShowMonitor(glMonitor);
        byte[] temp = bundle.getByteArray("st");
        st = new byte[8];
        System.arraycopy(temp, 0, st, 0, 8);
        pb_time = bundle.getLong("pb_time");
        s_time = bundle.getLong("start_time");
        e_time = bundle.getLong("end_time");
        // Both listeners are registered before connect(), so session-state and I/O callbacks
        // raised by connecting are delivered here.
        myCamera.registerIOSessionListener(this);
        myCamera.registerPlayStateListener(this);
        myCamera.connect();

        ImageView back = (ImageView) findViewById(R.id.common_bar_back);
        back.setOnClickListener(new BackClickListener(this));

        // Control bar
        resumePauseButton = (ImageView) findViewById(R.id.resume_pause);
        volumeFullscreenButton = (ImageView) findViewById(R.id.volume_fullscreen);
        volumeFullscreenButton.setOnClickListener(new SoundToggleClickListener(this));
        resumePauseButton.setOnClickListener(new ResumeClickListener(this));

        fullscreenButton = (ImageView) findViewById(R.id.glview_fullscreen);
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));
        // A tap on the video view resumes a paused playback through PlayClickListener.
        glMonitor.setOnClickListener(new PlayClickListener(this));

        // Bar
        barSoundButton = (ImageView) findViewById(R.id.resume_pause_btn);
        barSoundButton.setOnClickListener(new BarSoundToggleClickListener(this));

        // Both sound icons start as mute while muted is false. The two toggle listeners read that
        // flag.
        barSoundButton.setImageResource(R.drawable.icon_ipc_video_mute);
        volumeFullscreenButton.setImageResource(R.drawable.icon_ipc_video_mute);

        // The long difference is narrowed to int for setMax.
        duration = (int) (e_time - s_time);

        // common progress bar
        seekBar = (NumberProgressBar) findViewById(R.id.seekBar);
        // full screen progress bar

        seekBarFullscreen = (NumberProgressBar) findViewById(R.id.seekBar_fullscreen);

        seekBar.setMax(duration);
        seekBar.setReachedBarColor(getResources().getColor(R.color.text_blue_1));
        seekBarFullscreen.setMax(duration);
        seekBar.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
        seekBarFullscreen.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
        seekBarFullscreen.setReachedBarColor(getResources().getColor(R.color.text_blue_1));


    }

    @Override
    public void onStart() {
        super.onStart();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * CloseActivityEvent is posted while this activity is still registered. Its only subscriber
     * method takes IPCStatueEvent, so the post reaches other subscribers.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().post(new CloseActivityEvent());
        EventBus.getDefault().unregister(this);
    }

    /**
     * This already runs on the main thread, so runOnUiThread executes each runnable immediately.
     * Types other than 11 and 100 are ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IPCStatueEvent event) {
        int eventType = event.getType();

        if (eventType == 11) {
            runOnUiThread(new LoadingDialogRunnable(this));
        } else if (eventType == 100) {
            runOnUiThread(new ResetProgressRunnable(this));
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
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only state 1 is acted on. The runnable is posted to the UI thread because it changes views.
     */
    @Override
    public void callbackState(HiCamera camera, int state, int status, int type) {
        if (state == 1)
            runOnUiThread(new ShowStoppedRunnable(this));
    }

    /**
     * Callbacks from other cameras, or while PlayerState.mediaState is 3, are ignored. Example: a
     * first utc of 5000 becomes baseUtc and gives progress 0, and a later 5030 moves both bars to
     * 30.
     */
    @Override
    public void callbackPlayUTC(HiCamera camera, int utc) {
        if (camera == myCamera) {
            if (PlayerState.mediaState != 3) {
                if (baseUtc == 0) {
                    baseUtc = utc;
                }
                long t = utc - baseUtc;
                runOnUiThread(new ProgressUpdateRunnable(this, t));
            }
        }
    }

    /**
     * Session state 4 triggers the 28951 request, whose reply receiveIOCtrlData handles.
     */
    @Override
    public void receiveSessionState(HiCamera arg0, int state) {
        if (state == 4)
            myCamera.sendIOCtrl(28951, null);
    }

    @Override
    public void receiveIOCtrlData(HiCamera arg0, int arg1, byte[] data, int arg3) {
        // Replies for another camera, or with a nonzero last argument, are dropped before any
        // parsing.
        if (arg0 != myCamera || arg3 != 0) {
            return;
        }
        switch (arg1) {
            case 28951:
                HiChipDefines.HI_P2P_S_TIME_ZONE timer = new HiChipDefines.HI_P2P_S_TIME_ZONE(data);
                // A DST mode of 1 turns the camera's summer timer on, and any other value turns it
                // off. The flag is stored before the branch below reads it.
                if (timer.u32DstMode == 1) {
                    myCamera.setSummerTimer(true);
                } else
                    myCamera.setSummerTimer(false);

                // When function 16729 is reported, st is used unchanged. Otherwise, with the
                // summer timer on, st is parsed into an STimeDay, shifted by resetData(-1) and
                // serialized again.
                if (myCamera.getCommandFunction(16729)) {
                    playbackData = st;
                } else {
                    if (myCamera.getSummerTimer()) {
                        HiChipDefines.STimeDay timeDay = new HiChipDefines.STimeDay(st, 0);
                        timeDay.resetData(-1);
                        playbackData = timeDay.parseContent();
                    } else {
                        playbackData = st;
                    }
                }
                // The flag is set after playbackData is assigned, so ResumeClickListener's checks
                // always see a chosen start time. Playback then starts on the UI thread.
                ctrlDataReady = true;
                runOnUiThread(new PlaybackStartRunnable(this));
                break;
        }
    }
}
