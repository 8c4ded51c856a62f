/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * The cameras themselves. Each stand-in camera is registered under its UID with its user and password
 * (HiCameraDevice.register, used by tests and the start command) and keeps its parameters in memory:
 * a GET control returns the stored structure, a SET control stores it and is acknowledged. It also
 * keeps its recordings, the Wi-Fi networks it sees, and every control it received. */
package com.hichip.control;

import com.hichip.content.HiChipDefines;
import com.hichip.tools.Packet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class HiCameraDevice {

    private static final int GET_DISPLAY = 12549;
    private static final int SET_DISPLAY = 12550;
    private static final int GET_MD = 20737;
    private static final int SET_MD = 20738;
    private static final int GET_ALARM = 20743;
    private static final int SET_ALARM = 20744;
    private static final int SET_AUTH = 28934;
    private static final int SET_TIME = 28936;
    private static final int FORMAT_SD = 28947;
    private static final int SET_TIME_ZONE = 28950;
    private static final int GET_TIME_ZONE = 28951;
    private static final int SET_WIFI = 16644;
    private static final int GET_WIFI_LIST = 16645;
    private static final int SEARCH_RECORDS = 16729;
    private static final int PLAYBACK_CONTROL = 8195;
    private static final int PTZ = 33025;
    private static final int[] SUPPORTED = {GET_DISPLAY, SET_DISPLAY, GET_MD, SET_MD, GET_ALARM, SET_ALARM,
            SET_AUTH, SET_TIME, FORMAT_SD, SET_TIME_ZONE, GET_TIME_ZONE, SET_WIFI, GET_WIFI_LIST, SEARCH_RECORDS,
            PLAYBACK_CONTROL, PTZ};
    private static final int RECORDS_PER_REPLY = 10;
    /** A camera that joined a new network is back after this delay. */
    private static final long REJOIN_DELAY_MS = 3000;

    private static final Map<String, HiCameraDevice> DEVICES = new ConcurrentHashMap<>();

    private final String uid;
    private volatile String username;
    private volatile String password;
    private volatile boolean online = true;
    private final Map<String, byte[]> params = new HashMap<>();
    private final List<long[]> recordings = new ArrayList<>();
    private final List<byte[]> visibleNetworks = new ArrayList<>();
    private volatile String wifiSsid;
    private volatile String wifiKey;
    private final List<Object[]> received = Collections.synchronizedList(new ArrayList<Object[]>());
    private final Set<HiCamera> sessions = new CopyOnWriteArraySet<>();

    private HiCameraDevice(String uid, String username, String password) {
        this.uid = uid;
        this.username = username;
        this.password = password;
        params.put("display", new byte[12]);
        params.put("alarm", new byte[32]);
        params.put("timezone", new byte[12]);
    }

    /** Puts a camera with this UID, user and password on line (replacing one with the same UID). */
    public static HiCameraDevice register(String uid, String username, String password) {
        HiCameraDevice device = new HiCameraDevice(uid, username, password);
        DEVICES.put(uid, device);
        return device;
    }

    public static HiCameraDevice find(String uid) {
        return uid == null ? null : DEVICES.get(uid);
    }

    public static void removeAll() {
        DEVICES.clear();
    }

    public String getUid() {
        return uid;
    }

    public String getPassword() {
        return password;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
        if (!online) {
            for (HiCamera session : sessions) {
                session.disconnect();
            }
        }
    }

    /** Adds a recording on the camera's card. */
    public synchronized void addRecording(long startMillis, long endMillis, int fileSize) {
        recordings.add(new long[]{startMillis, endMillis, fileSize});
    }

    public synchronized int getRecordingCount() {
        return recordings.size();
    }

    /** Adds a network that the camera sees. */
    public synchronized void addVisibleNetwork(String ssid, int signal, int encType, int channel, int mode) {
        ByteBuffer buf = ByteBuffer.allocate(HiChipDefines.SWifiAp.getTotalSize());
        byte[] name = new byte[32];
        byte[] text = ssid.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        System.arraycopy(text, 0, name, 0, Math.min(31, text.length));
        buf.put(name).put((byte) signal).put((byte) encType).put((byte) channel).put((byte) mode);
        visibleNetworks.add(buf.array());
    }

    /** The network the camera was told to join, or null. */
    public String getWifiSsid() {
        return wifiSsid;
    }

    public String getWifiKey() {
        return wifiKey;
    }

    /** What the camera answers now to a GET control (motion detection: area 1). */
    public synchronized byte[] read(int getType) {
        return answer(getType, null);
    }

    /** Payloads of the controls of this type received so far, oldest first. */
    public List<byte[]> getReceived(int type) {
        List<byte[]> out = new ArrayList<>();
        synchronized (received) {
            for (Object[] entry : received) {
                if ((Integer) entry[0] == type) {
                    out.add((byte[]) entry[1]);
                }
            }
        }
        return out;
    }

    /** Whether a logged-in session shows live video / listens / talks. */
    public boolean isStreaming() {
        for (HiCamera s : sessions) {
            if (s.isLiveShowing()) {
                return true;
            }
        }
        return false;
    }

    public boolean isListening() {
        for (HiCamera s : sessions) {
            if (s.isListening()) {
                return true;
            }
        }
        return false;
    }

    public boolean isTalking() {
        for (HiCamera s : sessions) {
            if (s.isTalking()) {
                return true;
            }
        }
        return false;
    }

    boolean accepts(String user, String pwd) {
        return username.equals(user) && password.equals(pwd);
    }

    void attach(HiCamera session) {
        sessions.add(session);
    }

    void detach(HiCamera session) {
        sessions.remove(session);
    }

    boolean supports(int type) {
        for (int t : SUPPORTED) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    String getAddress() {
        return "127.0.0.1";
    }

    private static int intAt(byte[] b, int off) {
        return b != null && b.length >= off + 4 ? Packet.byteArrayToInt_Little(b, off) : 0;
    }

    private static String textAt(byte[] b, int off, int size) {
        if (b == null || b.length < off + size) {
            return "";
        }
        byte[] field = new byte[size];
        System.arraycopy(b, off, field, 0, size);
        return Packet.getString(field);
    }

    private synchronized byte[] answer(int getType, byte[] request) {
        switch (getType) {
            case GET_DISPLAY:
                return params.get("display").clone();
            case GET_ALARM:
                return params.get("alarm").clone();
            case GET_TIME_ZONE:
                return params.get("timezone").clone();
            case GET_MD: {
                int area = request != null && request.length >= 8 ? intAt(request, 4) : 1;
                byte[] stored = params.get("md:" + area);
                if (stored == null) {
                    stored = new HiChipDefines.HI_P2P_S_MD_PARAM(0,
                            new HiChipDefines.HI_P2P_S_MD_AREA(area, 0, 0, 0, 0, 0, 0)).parseContent();
                }
                return stored.clone();
            }
            default:
                return null;
        }
    }

    /** One IO control from a logged-in session. */
    void handle(HiCamera from, int type, byte[] data) {
        received.add(new Object[]{type, data == null ? new byte[0] : data});
        switch (type) {
            case GET_DISPLAY:
            case GET_ALARM:
            case GET_TIME_ZONE:
            case GET_MD:
                from.reply(type, answer(type, data), 0);
                return;
            case SET_DISPLAY:
                store("display", data, type, from);
                return;
            case SET_ALARM:
                store("alarm", data, type, from);
                return;
            case SET_TIME_ZONE:
                store("timezone", data, type, from);
                return;
            case SET_TIME:
                store("time", data, type, from);
                return;
            case SET_MD:
                store("md:" + (data != null && data.length >= 8 ? intAt(data, 4) : 1), data, type, from);
                return;
            case SET_AUTH:
                changeAuth(from, data);
                return;
            case FORMAT_SD:
                synchronized (this) {
                    recordings.clear();
                }
                from.reply(type, null, 0);
                return;
            case GET_WIFI_LIST:
                from.reply(type, networkList(), 0);
                return;
            case SET_WIFI:
                joinNetwork(from, data);
                return;
            case SEARCH_RECORDS:
                searchRecords(from, data);
                return;
            case PLAYBACK_CONTROL:
                if (data != null && data.length >= 6 && Packet.byteArrayToShort_Little(data, 4) == 3
                        && from.playback != null) {
                    from.playback.togglePause();
                }
                from.reply(type, data, 0);
                return;
            default:
                // PTZ and every other command are acknowledged.
                from.reply(type, data, 0);
        }
    }

    private void store(String key, byte[] data, int type, HiCamera from) {
        if (data == null) {
            from.reply(type, null, -1);
            return;
        }
        synchronized (this) {
            params.put(key, data.clone());
        }
        from.reply(type, data, 0);
    }

    private void changeAuth(HiCamera from, byte[] data) {
        int size = HiChipDefines.HI_P2P_S_AUTH.SIZE;
        if (data == null || data.length < size * 2) {
            from.reply(SET_AUTH, null, -1);
            return;
        }
        String oldUser = textAt(data, size + 4, 64);
        String oldPwd = textAt(data, size + 68, 64);
        if (!accepts(oldUser, oldPwd)) {
            from.reply(SET_AUTH, null, -1);
            return;
        }
        username = textAt(data, 4, 64);
        password = textAt(data, 68, 64);
        from.reply(SET_AUTH, null, 0);
    }

    private synchronized byte[] networkList() {
        int size = HiChipDefines.SWifiAp.getTotalSize();
        ByteBuffer buf = ByteBuffer.allocate(4 + size * visibleNetworks.size()).order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(visibleNetworks.size());
        for (byte[] entry : visibleNetworks) {
            buf.put(entry);
        }
        return buf.array();
    }

    /** The camera stores the network, acknowledges, then restarts on it: its sessions drop and log in again. */
    private void joinNetwork(HiCamera from, byte[] data) {
        if (data == null || data.length < 108) {
            from.reply(SET_WIFI, null, -1);
            return;
        }
        wifiSsid = textAt(data, 12, 32);
        wifiKey = textAt(data, 44, 64);
        from.reply(SET_WIFI, data, 0);
        for (HiCamera session : sessions) {
            session.dropAndRejoin(REJOIN_DELAY_MS);
        }
    }

    private void searchRecords(HiCamera from, byte[] data) {
        if (data == null || data.length < 16) {
            from.reply(SEARCH_RECORDS, null, -1);
            return;
        }
        long start = new HiChipDefines.STimeDay(data, 0).getTimeInMillis();
        long end = new HiChipDefines.STimeDay(data, 8).getTimeInMillis();
        List<long[]> found = new ArrayList<>();
        synchronized (this) {
            for (long[] r : recordings) {
                if (r[0] >= start && r[0] <= end) {
                    found.add(r);
                }
            }
        }
        Collections.sort(found, new Comparator<long[]>() {
            @Override
            public int compare(long[] a, long[] b) {
                return Long.compare(a[0], b[0]);
            }
        });
        int sent = 0;
        do {
            int count = Math.min(RECORDS_PER_REPLY, found.size() - sent);
            boolean last = sent + count >= found.size();
            int infoSize = HiChipDefines.HI_P2P_FILE_INFO.sizeof();
            ByteBuffer buf = ByteBuffer.allocate(12 + count * infoSize).order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(0).putInt(found.size()).put((byte) (last ? 1 : 0)).put((byte) count).putShort((short) 0);
            for (int i = 0; i < count; i++) {
                long[] r = found.get(sent + i);
                buf.put(HiChipDefines.STimeDay.parseContent(r[0])).put(HiChipDefines.STimeDay.parseContent(r[1]))
                        .put((byte) 0).put(new byte[3]).putInt((int) r[2]);
            }
            from.reply(SEARCH_RECORDS, buf.array(), 0);
            sent += count;
        } while (sent < found.size());
    }

    /** Plays the recording starting at startMillis (to the second) to the session. */
    synchronized Playback startPlayback(HiCamera to, long startMillis) {
        long[] match = null;
        for (long[] r : recordings) {
            if (r[0] / 1000 == startMillis / 1000) {
                match = r;
            }
        }
        Playback p = new Playback(to, match);
        p.begin();
        return p;
    }

    /** A recording being played to one session: a position each second while not paused. */
    static final class Playback implements Runnable {
        private final HiCamera to;
        private final long[] recording;
        private volatile boolean paused;
        private volatile boolean stopped;
        private int elapsed;

        Playback(HiCamera to, long[] recording) {
            this.to = to;
            this.recording = recording;
        }

        void begin() {
            HiCamera.post(new Runnable() {
                @Override
                public void run() {
                    if (stopped) {
                        return;
                    }
                    if (recording == null) {
                        stopped = true;
                        to.playState(1, 0, 0);
                        return;
                    }
                    to.playState(0, 1280, 720);
                    HiCamera.post(Playback.this, 1000);
                }
            }, 0);
        }

        @Override
        public void run() {
            if (stopped) {
                return;
            }
            if (!paused) {
                elapsed++;
                to.playUtc((int) (recording[0] / 1000 + elapsed));
                if (elapsed >= (recording[1] - recording[0]) / 1000) {
                    stopped = true;
                    to.playState(1, 0, 0);
                    return;
                }
            }
            HiCamera.post(this, 1000);
        }

        void togglePause() {
            paused = !paused;
        }

        void stop() {
            stopped = true;
        }
    }
}
