/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * Sessions with the stand-in cameras (P2PCamera). Like the native library, it answers later, on the
 * main thread, by calling the callback object's methods by name (CallBack_Event, CallBack_GetParam,
 * CallBack_SetParam, CallBack_RecordFileList, CallBack_RecordPlayPos, callBackAudioData: the
 * BridgeService). openDevice reports event 0 (connecting), then 100 (connected), 1 (wrong user or
 * password), 9 (camera off line) or 5 (unknown id). NativeCaller works on the same sessions. */
package hsl.p2pipcam.nativecaller;

import android.os.Handler;
import android.os.Looper;

import hsl.p2pipcam.activity.MyRender;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class DeviceSDK {

    static final int EVENT_CONNECTING = 0;
    static final int EVENT_CONNECTED = 100;
    static final int EVENT_WRONG_PASSWORD = 1;
    static final int EVENT_INVALID_ID = 5;
    static final int EVENT_OFFLINE = 9;

    private static final long FRAME_INTERVAL_MS = 500;
    private static final long AUDIO_INTERVAL_MS = 100;
    private static final long RECORD_TICK_MS = 500;
    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 360;

    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Long, Session> SESSIONS = new ConcurrentHashMap<>();
    private static volatile Object callback;
    private static Handler handler;

    /** One session with a camera, named by its user id. */
    static final class Session {
        final long userId;
        final String devId;
        final String user;
        final String pwd;
        volatile boolean online;
        volatile boolean closed;
        volatile MyRender render;
        volatile MyRender recordRender;
        volatile boolean streaming;
        volatile boolean audio;
        volatile boolean talking;
        volatile String playingFile;

        Session(long userId, String devId, String user, String pwd) {
            this.userId = userId;
            this.devId = devId;
            this.user = user;
            this.pwd = pwd;
        }
    }

    static synchronized void post(Runnable task, long delayMillis) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(task, delayMillis);
    }

    /** Calls the callback object's method of that name, as the native library does. */
    static void call(String name, Object... args) {
        Object cb = callback;
        if (cb == null) {
            return;
        }
        for (Method m : cb.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                try {
                    m.invoke(cb, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e.getCause() != null ? e.getCause() : e);
                }
                return;
            }
        }
    }

    static Session session(long userId) {
        return SESSIONS.get(userId);
    }

    public static int initialize(String param) {
        return 1;
    }

    public static void setCallback(Object bridge) {
        callback = bridge;
    }

    public static void networkDetect() {
    }

    public static void unInitSearchDevice() {
        callback = null;
    }

    /** Creates a session handle (> 0) for the camera devId; nothing is sent before openDevice. */
    public static long createDevice(String user, String pwd, String ip, int port, String devId, int type) {
        long id = NEXT_ID.getAndIncrement();
        SESSIONS.put(id, new Session(id, devId, user, pwd));
        return id;
    }

    /** Connects the session; returns 1, or 0 for an unknown handle. The outcome comes as events. */
    public static int openDevice(final long userId) {
        final Session s = SESSIONS.get(userId);
        if (s == null) {
            return 0;
        }
        s.closed = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (s.closed) {
                    return;
                }
                call("CallBack_Event", userId, (long) EVENT_CONNECTING);
                P2PCamera camera = P2PCamera.find(s.devId);
                int result;
                if (camera == null) {
                    result = EVENT_INVALID_ID;
                } else if (!camera.isOnline()) {
                    result = EVENT_OFFLINE;
                } else if (!camera.accepts(s.user, s.pwd)) {
                    result = EVENT_WRONG_PASSWORD;
                } else {
                    result = EVENT_CONNECTED;
                }
                s.online = result == EVENT_CONNECTED;
                call("CallBack_Event", userId, (long) result);
                if (s.online) {
                    // The camera reports its alarm settings on login.
                    call("CallBack_GetParam", userId, (long) P2PCamera.GET_ALARM, camera.getParam(P2PCamera.GET_ALARM));
                }
            }
        }, 0);
        return 1;
    }

    /** Ends the session's traffic; no more callbacks come for it. */
    static void close(long userId) {
        Session s = SESSIONS.get(userId);
        if (s != null) {
            s.closed = true;
            s.online = false;
            s.streaming = false;
            s.audio = false;
            s.talking = false;
            s.playingFile = null;
        }
    }

    static void destroy(long userId) {
        close(userId);
        SESSIONS.remove(userId);
    }

    private static P2PCamera cameraOf(Session s) {
        return s == null || !s.online || s.closed ? null : P2PCamera.find(s.devId);
    }

    /** Answers through CallBack_GetParam with the camera's parameter set. */
    public static int getDeviceParam(final long userId, final int paramType) {
        post(new Runnable() {
            @Override
            public void run() {
                P2PCamera camera = cameraOf(SESSIONS.get(userId));
                if (camera != null) {
                    call("CallBack_GetParam", userId, (long) paramType, camera.getParam(paramType));
                }
            }
        }, 0);
        return 1;
    }

    /** Stores the parameter set on the camera; answers through CallBack_SetParam (0 success, -1 failure). */
    public static int setDeviceParam(final long userId, final int paramType, final String json) {
        post(new Runnable() {
            @Override
            public void run() {
                Session s = SESSIONS.get(userId);
                if (s == null || s.closed) {
                    return;
                }
                P2PCamera camera = cameraOf(s);
                call("CallBack_SetParam", userId, (long) paramType, camera == null ? -1 : camera.set(paramType, json));
            }
        }, 0);
        return 1;
    }

    public static int setRender(long userId, MyRender render) {
        Session s = SESSIONS.get(userId);
        if (s == null) {
            return 0;
        }
        s.render = render;
        return 1;
    }

    public static int setRecordRender(long userId, MyRender render) {
        Session s = SESSIONS.get(userId);
        if (s == null) {
            return 0;
        }
        s.recordRender = render;
        return 1;
    }

    /** Starts the video: a frame (YUV420, 640x360) goes to the session's render every 500 ms. */
    public static int startPlayStream(final long userId, int resolution, int fps) {
        final Session s = SESSIONS.get(userId);
        if (s == null || s.streaming) {
            return 0;
        }
        s.streaming = true;
        final byte[] frame = grayFrame();
        post(new Runnable() {
            @Override
            public void run() {
                if (!s.streaming || cameraOf(s) == null) {
                    s.streaming = false;
                    return;
                }
                MyRender r = s.render;
                if (r != null) {
                    r.writeSample(frame, FRAME_WIDTH, FRAME_HEIGHT);
                }
                post(this, FRAME_INTERVAL_MS);
            }
        }, 0);
        return 1;
    }

    public static int stopPlayStream(long userId) {
        Session s = SESSIONS.get(userId);
        if (s != null) {
            s.streaming = false;
        }
        return 1;
    }

    /** Starts the camera's sound: a PCM chunk (16 bit, 8 kHz) through callBackAudioData every 100 ms. */
    static int startAudio(final long userId) {
        final Session s = SESSIONS.get(userId);
        if (s == null || s.audio) {
            return 0;
        }
        s.audio = true;
        final byte[] pcm = tone();
        post(new Runnable() {
            @Override
            public void run() {
                if (!s.audio || cameraOf(s) == null) {
                    s.audio = false;
                    return;
                }
                call("callBackAudioData", userId, pcm, pcm.length);
                post(this, AUDIO_INTERVAL_MS);
            }
        }, 0);
        return 1;
    }

    public static int stopPlayAudio(long userId) {
        Session s = SESSIONS.get(userId);
        if (s != null) {
            s.audio = false;
        }
        return 1;
    }

    static void startTalk(long userId, boolean on) {
        Session s = SESSIONS.get(userId);
        if (s != null) {
            s.talking = on && cameraOf(s) != null;
        }
    }

    /** Sends talk audio (PCM) to the camera while talking. */
    public static int SendTalkData(long userId, byte[] data, int length) {
        Session s = SESSIONS.get(userId);
        P2PCamera camera = cameraOf(s);
        if (camera == null || !s.talking) {
            return 0;
        }
        camera.talk(length);
        return length;
    }

    /** Pan/tilt commands go out in order behind the session's other requests. */
    static void ptz(final long userId, final int command) {
        post(new Runnable() {
            @Override
            public void run() {
                P2PCamera camera = cameraOf(SESSIONS.get(userId));
                if (camera != null) {
                    camera.ptz(command);
                }
            }
        }, 0);
    }

    /**
     * Searches the recordings of the days between the two dates: CallBack_RecordFileList once per
     * file with the total count, or once with count 0.
     */
    public static int getRecordVideo(final long userId, int startYear, int startMonth, int startDay,
                                     int endYear, int endMonth, int endDay) {
        final String from = String.format(Locale.US, "%04d-%02d-%02d", startYear, startMonth, startDay);
        final String to = String.format(Locale.US, "%04d-%02d-%02d", endYear, endMonth, endDay);
        post(new Runnable() {
            @Override
            public void run() {
                P2PCamera camera = cameraOf(SESSIONS.get(userId));
                if (camera == null) {
                    return;
                }
                List<Object[]> found = camera.recordings(from, to);
                if (found.isEmpty()) {
                    call("CallBack_RecordFileList", userId, 0, "", "", 0);
                    return;
                }
                for (Object[] r : found) {
                    call("CallBack_RecordFileList", userId, found.size(), r[0], r[1], r[2]);
                }
            }
        }, 0);
        return 1;
    }

    /**
     * Plays a recording from position pos (in bytes of the file): every 500 ms a frame to the record
     * render, its sound through callBackAudioData and the new position through
     * CallBack_RecordPlayPos, a twentieth of the file at a time, until the end or stopPlayRecord.
     */
    public static int startPlayRecord(final long userId, final String fileName, final int pos) {
        final Session s = SESSIONS.get(userId);
        P2PCamera camera = cameraOf(s);
        final Object[] rec = camera == null ? null : camera.recording(fileName);
        if (rec == null) {
            return 0;
        }
        s.playingFile = fileName;
        final int size = (Integer) rec[2];
        final int step = Math.max(1, size / 20);
        final byte[] frame = grayFrame();
        final byte[] pcm = tone();
        post(new Runnable() {
            int position = Math.max(0, pos);

            @Override
            public void run() {
                if (!fileName.equals(s.playingFile) || cameraOf(s) == null) {
                    return;
                }
                MyRender r = s.recordRender;
                if (r != null) {
                    r.writeSample(frame, FRAME_WIDTH, FRAME_HEIGHT);
                }
                call("callBackAudioData", userId, pcm, pcm.length);
                position = Math.min(size, position + step);
                call("CallBack_RecordPlayPos", userId, position);
                if (position >= size) {
                    s.playingFile = null;
                    return;
                }
                post(this, RECORD_TICK_MS);
            }
        }, RECORD_TICK_MS);
        return 1;
    }

    public static int stopPlayRecord(long userId, String fileName) {
        Session s = SESSIONS.get(userId);
        if (s != null && fileName != null && fileName.equals(s.playingFile)) {
            s.playingFile = null;
        }
        return 1;
    }

    /** A mid-gray picture: luma 128, neutral chroma. */
    private static byte[] grayFrame() {
        byte[] yuv = new byte[FRAME_WIDTH * FRAME_HEIGHT * 3 / 2];
        java.util.Arrays.fill(yuv, (byte) 128);
        return yuv;
    }

    /** 100 ms of a 1 kHz tone, PCM 16 bit little-endian, 8 kHz. */
    private static byte[] tone() {
        byte[] pcm = new byte[1600];
        for (int i = 0; i < 800; i++) {
            short v = (short) (Math.sin(2 * Math.PI * 1000 * i / 8000.0) * 4000);
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        return pcm;
    }
}
