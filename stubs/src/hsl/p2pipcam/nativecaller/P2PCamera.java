/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * The cameras themselves. Each stand-in camera is registered under its device id with its admin
 * password (P2PCamera.register, used by tests and the start command) and keeps its settings as the
 * JSON parameter sets the SDK exchanges: a SetParam stores (merges) its set, getDeviceParam returns
 * the stored one. It also keeps its recordings, the networks it sees and what it was sent. */
package hsl.p2pipcam.nativecaller;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class P2PCamera {

    static final int GET_WIFI_PARAMS = 8211;
    static final int GET_WIFI_SCAN = 8212;
    static final int GET_DATETIME = 8214;
    static final int GET_ALARM = 8216;
    static final int GET_CAMERA_PARAMS = 8229;
    static final int SET_USERS = 8194;
    static final int SET_WIFI = 8210;
    static final int SET_DATETIME = 8213;
    static final int SET_ALARM = 8215;
    static final int FORMAT_SD = 8228;
    static final int SET_CAMERA_CONTROL = 8230;

    private static final Map<String, P2PCamera> CAMERAS = new ConcurrentHashMap<>();

    private final String devId;
    private volatile boolean online = true;
    private final Map<Integer, JSONObject> params = new HashMap<>();
    private final JSONArray visibleNetworks = new JSONArray();
    private final List<Object[]> recordings = new ArrayList<>();
    private final List<Integer> ptzCommands = Collections.synchronizedList(new ArrayList<Integer>());
    private volatile int talkBytes;

    private P2PCamera(String devId, String adminPassword) {
        this.devId = devId;
        try {
            JSONObject users = new JSONObject();
            users.put("user1", "").put("pwd1", "").put("user2", "").put("pwd2", "")
                    .put("user3", "admin").put("pwd3", adminPassword == null ? "" : adminPassword);
            params.put(SET_USERS, users);
            params.put(GET_ALARM, new JSONObject().put("motion_armed", 0).put("motion_sensitivity", 5)
                    .put("record", 0));
            params.put(GET_CAMERA_PARAMS, new JSONObject().put("flip", 0).put("framerate", 15)
                    .put("bitrate", 1024));
            params.put(GET_DATETIME, new JSONObject().put("ntp_enable", 0).put("timezone", 0));
            params.put(GET_WIFI_PARAMS, new JSONObject().put("enable", 0).put("ssid", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts a camera with this device id and admin password on line (replacing one with the same id). */
    public static P2PCamera register(String devId, String adminPassword) {
        P2PCamera camera = new P2PCamera(devId, adminPassword);
        CAMERAS.put(devId, camera);
        return camera;
    }

    public static P2PCamera find(String devId) {
        return devId == null ? null : CAMERAS.get(devId);
    }

    public static void removeAll() {
        CAMERAS.clear();
    }

    public String getDevId() {
        return devId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /** The admin password the camera accepts now. */
    public synchronized String getAdminPassword() {
        return users().optString("pwd3", "");
    }

    /** The parameter set the camera returns for a get id (8229 camera, 8216 alarm, 8214 time, 8212 networks ...). */
    public synchronized String getParam(int getId) {
        if (getId == GET_WIFI_SCAN) {
            return visibleNetworks.toString();
        }
        JSONObject p = params.get(getId);
        return p == null ? "{}" : p.toString();
    }

    public synchronized void addVisibleNetwork(String ssid, int security, int channel) {
        try {
            visibleNetworks.put(new JSONObject().put("ssid", ssid).put("security", security).put("channel", channel));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a recording on the camera's card; date is "yyyy-MM-dd HH:mm:ss". */
    public synchronized void addRecording(String fileName, String date, int size) {
        recordings.add(new Object[]{fileName, date, size});
    }

    public List<Integer> getPtzCommands() {
        synchronized (ptzCommands) {
            return new ArrayList<>(ptzCommands);
        }
    }

    /** Bytes of talk audio received from the phone. */
    public int getTalkBytes() {
        return talkBytes;
    }

    private JSONObject users() {
        return params.get(SET_USERS);
    }

    synchronized boolean accepts(String user, String pwd) {
        JSONObject u = users();
        for (int i = 1; i <= 3; i++) {
            String name = u.optString("user" + i, "");
            if (!name.isEmpty() && name.equals(user) && u.optString("pwd" + i, "").equals(pwd == null ? "" : pwd)) {
                return true;
            }
        }
        return false;
    }

    /** Stores a parameter set; returns 0, or -1 when it is not valid JSON. */
    synchronized int set(int setId, String json) {
        if (setId == FORMAT_SD) {
            recordings.clear();
            return 0;
        }
        JSONObject value;
        try {
            value = new JSONObject(json);
        } catch (JSONException e) {
            return -1;
        }
        try {
            if (setId == SET_CAMERA_CONTROL) {
                int param = value.getInt("param");
                String key = param == 5 ? "flip" : param == 6 ? "framerate" : param == 13 ? "bitrate" : "param" + param;
                params.get(GET_CAMERA_PARAMS).put(key, value.get("value"));
                return 0;
            }
            int getId = setId == SET_USERS ? SET_USERS : setId + 1;
            JSONObject stored = params.get(getId);
            if (stored == null) {
                stored = new JSONObject();
                params.put(getId, stored);
            }
            Iterator<String> keys = value.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                stored.put(k, value.get(k));
            }
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    /** Recordings of the days from start to end (inclusive), each {name, date, size}. */
    synchronized List<Object[]> recordings(String fromDay, String toDay) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] r : recordings) {
            String day = ((String) r[1]).length() >= 10 ? ((String) r[1]).substring(0, 10) : (String) r[1];
            if (day.compareTo(fromDay) >= 0 && day.compareTo(toDay) <= 0) {
                out.add(r);
            }
        }
        return out;
    }

    synchronized Object[] recording(String fileName) {
        for (Object[] r : recordings) {
            if (r[0].equals(fileName)) {
                return r;
            }
        }
        return null;
    }

    void ptz(int command) {
        ptzCommands.add(command);
    }

    void talk(int length) {
        talkBytes += length;
    }
}
