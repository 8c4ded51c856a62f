/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * A session with one camera, found by its UID among the stand-in cameras (HiCameraDevice). Like the
 * SDK, every answer arrives later, on the main thread, through the registered callbacks: connect()
 * reports 1 (connecting), then 2 and 4 (logged in), or 3 when user or password are wrong, or 0 when
 * no camera answers; sendIOCtrl(type, data) is answered through receiveIOCtrlData. */
package com.hichip.control;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.callback.ICameraPlayStateCallback;
import com.hichip.content.HiChipDefines;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HiCamera {

    private static final int CAMERA_CONNECTION_STATE_DISCONNECTED = 0;
    private static final int CAMERA_CONNECTION_STATE_CONNECTING = 1;
    private static final int CAMERA_CONNECTION_STATE_CONNECTED = 2;
    private static final int CAMERA_CONNECTION_STATE_WRONG_PASSWORD = 3;
    private static final int CAMERA_CONNECTION_STATE_LOGIN = 4;

    private static Handler mainHandler;

    private final String uid;
    private String username;
    private String password;
    private volatile int state = CAMERA_CONNECTION_STATE_DISCONNECTED;
    private volatile int session;
    private final List<ICameraIOSessionCallback> ioListeners = new CopyOnWriteArrayList<>();
    private final List<ICameraPlayStateCallback> playListeners = new CopyOnWriteArrayList<>();
    private HiGLMonitor monitor;
    private int liveWidth;
    private int liveHeight;
    private boolean livePaused;
    private boolean listening;
    private boolean talking;
    HiCameraDevice.Playback playback;

    public HiCamera(String uid, String username, String password) {
        this.uid = uid;
        this.username = username;
        this.password = password;
    }

    static synchronized void post(Runnable task, long delayMillis) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(task, delayMillis);
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getConnectState() {
        return state;
    }

    public void registerIOSessionListener(ICameraIOSessionCallback listener) {
        if (listener != null && !ioListeners.contains(listener)) {
            ioListeners.add(listener);
        }
    }

    public void unregisterIOSessionListener(ICameraIOSessionCallback listener) {
        ioListeners.remove(listener);
    }

    public void unregisterIOSessionListener() {
        ioListeners.clear();
    }

    public void registerPlayStateListener(ICameraPlayStateCallback listener) {
        if (listener != null && !playListeners.contains(listener)) {
            playListeners.add(listener);
        }
    }

    public void unregisterPlayStateListener(ICameraPlayStateCallback listener) {
        playListeners.remove(listener);
    }

    /**
     * Opens the session. Ignored while connecting or connected.
     */
    public void connect() {
        synchronized (this) {
            if (state == CAMERA_CONNECTION_STATE_CONNECTING || state == CAMERA_CONNECTION_STATE_CONNECTED
                    || state == CAMERA_CONNECTION_STATE_LOGIN) {
                return;
            }
            state = CAMERA_CONNECTION_STATE_CONNECTING;
        }
        final int mySession = ++session;
        post(new Runnable() {
            @Override
            public void run() {
                if (mySession != session) {
                    return;
                }
                notifyState(CAMERA_CONNECTION_STATE_CONNECTING);
                login(mySession);
            }
        }, 0);
    }

    /** The camera answers (or not) to the session opened by connect. */
    void login(final int mySession) {
        if (mySession != session) {
            return;
        }
        HiCameraDevice device = HiCameraDevice.find(uid);
        if (device == null || !device.isOnline()) {
            setState(CAMERA_CONNECTION_STATE_DISCONNECTED);
            return;
        }
        if (!device.accepts(username, password)) {
            setState(CAMERA_CONNECTION_STATE_WRONG_PASSWORD);
            return;
        }
        device.attach(this);
        setState(CAMERA_CONNECTION_STATE_CONNECTED);
        setState(CAMERA_CONNECTION_STATE_LOGIN);
    }

    /** The camera dropped the session (e.g. it restarts on a new network) and logs in again after delayMillis. */
    void dropAndRejoin(long delayMillis) {
        final int mySession = ++session;
        stopStreams();
        setState(CAMERA_CONNECTION_STATE_DISCONNECTED);
        post(new Runnable() {
            @Override
            public void run() {
                if (mySession != session) {
                    return;
                }
                setState(CAMERA_CONNECTION_STATE_CONNECTING);
                login(mySession);
            }
        }, delayMillis);
    }

    private void setState(int newState) {
        state = newState;
        notifyState(newState);
    }

    private void notifyState(int s) {
        for (ICameraIOSessionCallback l : ioListeners) {
            l.receiveSessionState(this, s);
        }
    }

    public void disconnect() {
        session++;
        stopStreams();
        HiCameraDevice device = HiCameraDevice.find(uid);
        if (device != null) {
            device.detach(this);
        }
        if (state != CAMERA_CONNECTION_STATE_DISCONNECTED) {
            state = CAMERA_CONNECTION_STATE_DISCONNECTED;
            post(new Runnable() {
                @Override
                public void run() {
                    notifyState(CAMERA_CONNECTION_STATE_DISCONNECTED);
                }
            }, 0);
        }
    }

    private void stopStreams() {
        liveWidth = 0;
        liveHeight = 0;
        listening = false;
        talking = false;
        if (playback != null) {
            playback.stop();
            playback = null;
        }
    }

    /**
     * Sends an IO control to the camera; the reply comes through receiveIOCtrlData. Nothing is sent
     * unless logged in.
     */
    public void sendIOCtrl(final int type, final byte[] data) {
        if (state != CAMERA_CONNECTION_STATE_LOGIN) {
            return;
        }
        final HiCameraDevice device = HiCameraDevice.find(uid);
        if (device == null) {
            return;
        }
        final int mySession = session;
        final byte[] copy = data == null ? null : data.clone();
        post(new Runnable() {
            @Override
            public void run() {
                if (mySession != session || state != CAMERA_CONNECTION_STATE_LOGIN) {
                    return;
                }
                device.handle(HiCamera.this, type, copy);
            }
        }, 0);
    }

    void reply(int type, byte[] data, int result) {
        for (ICameraIOSessionCallback l : ioListeners) {
            l.receiveIOCtrlData(this, type, data == null ? new byte[0] : data, result);
        }
    }

    void playState(int s, int width, int height) {
        for (ICameraPlayStateCallback l : playListeners) {
            l.callbackState(this, s, width, height);
        }
    }

    void playUtc(int utc) {
        for (ICameraPlayStateCallback l : playListeners) {
            l.callbackPlayUTC(this, utc);
        }
    }

    /** Whether the camera supports the given IO control. */
    public boolean getCommandFunction(int type) {
        HiCameraDevice device = HiCameraDevice.find(uid);
        return device != null && device.supports(type);
    }

    /** The camera's network address (channel 0 is the only one). */
    public String getAddr(int channel) {
        HiCameraDevice device = HiCameraDevice.find(uid);
        return device == null ? "" : device.getAddress();
    }

    public void setLiveShowMonitor(HiGLMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Starts the video: quality 0 is the main stream (1280x720), 1 the sub stream (640x360).
     * Reports play state 0 with the picture size once the first frame is there.
     */
    public void startLiveShow(int quality, HiGLMonitor monitor) {
        if (state != CAMERA_CONNECTION_STATE_LOGIN) {
            return;
        }
        this.monitor = monitor;
        final int w = quality == 0 ? 1280 : 640;
        final int h = quality == 0 ? 720 : 360;
        final int mySession = session;
        livePaused = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (mySession != session || state != CAMERA_CONNECTION_STATE_LOGIN) {
                    return;
                }
                liveWidth = w;
                liveHeight = h;
                playState(0, w, h);
            }
        }, 0);
    }

    public void stopLiveShow() {
        liveWidth = 0;
        liveHeight = 0;
    }

    public void PauseLiveShow() {
        livePaused = true;
    }

    public void ResumeLiveShow() {
        livePaused = false;
    }

    /**
     * The picture now shown, or null when no video runs.
     */
    public Bitmap getSnapshot() {
        if (liveWidth == 0 || liveHeight == 0) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(liveWidth, liveHeight, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff202020);
        return bmp;
    }

    public void startListening() {
        if (state == CAMERA_CONNECTION_STATE_LOGIN) {
            listening = true;
        }
    }

    public void stopListening() {
        listening = false;
    }

    public void startTalk() {
        if (state == CAMERA_CONNECTION_STATE_LOGIN) {
            talking = true;
        }
    }

    public void stopTalk() {
        talking = false;
    }

    boolean isLiveShowing() {
        return liveWidth > 0 && !livePaused;
    }

    boolean isListening() {
        return listening;
    }

    boolean isTalking() {
        return talking;
    }

    /**
     * Plays the recording that starts at the given time: play state 0, then the position every
     * second through callbackPlayUTC, then play state 1 at its end.
     */
    public void startPlayback(HiChipDefines.STimeDay start, HiGLMonitor monitor) {
        if (state != CAMERA_CONNECTION_STATE_LOGIN) {
            return;
        }
        this.monitor = monitor;
        HiCameraDevice device = HiCameraDevice.find(uid);
        if (device == null) {
            return;
        }
        if (playback != null) {
            playback.stop();
        }
        playback = device.startPlayback(this, start.getTimeInMillis());
    }

    public void stopPlayback() {
        if (playback != null) {
            playback.stop();
            playback = null;
        }
    }
}
