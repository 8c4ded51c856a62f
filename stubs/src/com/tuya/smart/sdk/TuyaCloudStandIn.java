/* Stand-in for the Tuya cloud SDK (not served by any registry): the Tuya cloud and its plugs and
 * lights, which the SDK classes of the stand-in talk to. It keeps, in
 * memory, the accounts, each account's devices with their data points (dps), the pairing tokens it
 * hands out and the pairings that run; it tells the registered listeners of every change, on the
 * main thread. No network.
 *
 * Hooks for tests and the start command (they play the devices' and the cloud's own part):
 *  - addAccount(countryCode, uid, password): an account that exists in the cloud;
 *  - addDevice(uid, devId, name, productId, dps): a device already bound to that account;
 *  - pairDevice(devId, name, productId, dps): a device in pairing mode receives the Wi-Fi
 *    credentials the running activator sends and joins the cloud with its token: it is bound to the
 *    account that asked for the token and reported through the activator (false: no pairing runs);
 *  - reportDps(devId, json): the device itself changes data points (a button pressed on it);
 *  - setOnline(devId, online): the device goes on or off line;
 *  - getPushClientId(uid): the push client id the user's phone registered;
 *  - reset(): forget everything.
 */
package com.tuya.smart.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaListChangedListener;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshGetSubDevCallback;
import com.tuya.smart.sdk.bean.BlueMeshSubDevBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TuyaListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TuyaCloudStandIn {
    /** The region the stand-in cloud serves; its name starts every pairing token. */
    public static final String REGION = com.tuya.smart.android.network.TuyaSmartNetWork.getRegion().name();

    public static final String ERROR_NO_SESSION = "USER_SESSION_LOSS";
    public static final String ERROR_NO_ACCOUNT = "USER_NOT_EXISTS";
    public static final String ERROR_WRONG_PASSWORD = "USER_PASSWD_WRONG";
    public static final String ERROR_ACCOUNT_EXISTS = "USER_NAME_IS_EXIST";
    public static final String ERROR_NO_DEVICE = "DEVICE_NOT_EXISTS";
    public static final String ERROR_OFFLINE = "DEVICE_OFFLINE";
    public static final String ERROR_BAD_DPS = "DP_FORMAT_ERROR";
    public static final String ERROR_BAD_TOKEN = "TOKEN_INVALID";

    /** A running pairing: it waits for a device that joins with its token. */
    public interface Pairing {
        /** The token the activator sends to the device (region name + token + secret). */
        String getConfigToken();

        /** The device joined the cloud and is bound; called on the main thread. */
        void onDevicePaired(DeviceBean bean);

        /** The device could not join (code, message); called on the main thread. */
        void onPairingError(String code, String msg);
    }

    private static final Object LOCK = new Object();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** uid -> {countryCode, password}. */
    private static final Map<String, String[]> accounts = new HashMap<>();
    /** uid -> that account's devices, in the order they were added. */
    private static final Map<String, LinkedHashMap<String, DeviceBean>> homes = new HashMap<>();
    /** issued pairing token (region name + token + secret) -> uid that asked for it. */
    private static final Map<String, String> tokens = new HashMap<>();
    private static final List<Pairing> pairings = new ArrayList<>();
    private static final Map<String, List<IDevListener>> devListeners = new HashMap<>();
    private static final List<ITuyaListChangedListener> listListeners = new ArrayList<>();
    /** uid -> {push client id, extra info} of the phone that registered for push messages. */
    private static final Map<String, String[]> pushClients = new HashMap<>();
    private static User currentUser;

    private TuyaCloudStandIn() {
    }

    // ---- hooks ----

    public static void addAccount(String countryCode, String uid, String password) {
        synchronized (LOCK) {
            accounts.put(uid, new String[]{countryCode, password});
        }
    }

    public static DeviceBean addDevice(String uid, String devId, String name, String productId, Map<String, Object> dps) {
        DeviceBean bean;
        synchronized (LOCK) {
            bean = bind(uid, devId, name, productId, dps);
        }
        notifyListChanged(uid);
        return bean;
    }

    public static boolean pairDevice(final String devId, final String name, final String productId, final Map<String, Object> dps) {
        final Pairing pairing;
        final String uid;
        synchronized (LOCK) {
            if (pairings.isEmpty()) {
                return false;
            }
            pairing = pairings.remove(pairings.size() - 1);
            uid = tokens.remove(pairing.getConfigToken());
        }
        if (uid == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    pairing.onPairingError(ERROR_BAD_TOKEN, "the device was given a token the cloud did not issue");
                }
            });
            return true;
        }
        final DeviceBean bean;
        synchronized (LOCK) {
            bean = bind(uid, devId, name, productId, dps);
        }
        post(new Runnable() {
            @Override
            public void run() {
                pairing.onDevicePaired(bean);
            }
        });
        notifyListChanged(uid);
        return true;
    }

    public static void reportDps(String devId, String json) {
        JSONObject dps = JSON.parseObject(json);
        synchronized (LOCK) {
            DeviceBean bean = find(devId);
            if (bean == null) {
                throw new IllegalArgumentException("no device " + devId);
            }
            bean.getDps().putAll(dps);
        }
        notifyDevListeners(devId, DP_UPDATE, dps.toJSONString());
    }

    public static void setOnline(String devId, boolean online) {
        synchronized (LOCK) {
            DeviceBean bean = find(devId);
            if (bean == null) {
                throw new IllegalArgumentException("no device " + devId);
            }
            bean.setIsOnline(online);
        }
        notifyDevListeners(devId, STATUS, String.valueOf(online));
    }

    public static void reset() {
        synchronized (LOCK) {
            accounts.clear();
            homes.clear();
            tokens.clear();
            pairings.clear();
            devListeners.clear();
            listListeners.clear();
            pushClients.clear();
            currentUser = null;
        }
    }

    // ---- accounts (the SDK's account calls; each returns null when done, else {code, message}) ----

    public static String[] accountRegister(String countryCode, String uid, String password) {
        synchronized (LOCK) {
            if (accounts.containsKey(uid)) {
                return new String[]{ERROR_ACCOUNT_EXISTS, "account already exists"};
            }
            accounts.put(uid, new String[]{countryCode, password});
            currentUser = new User(uid);
            return null;
        }
    }

    public static String[] accountLogin(String countryCode, String uid, String password) {
        synchronized (LOCK) {
            String[] account = accounts.get(uid);
            if (account == null) {
                return new String[]{ERROR_NO_ACCOUNT, "no such account"};
            }
            if (!account[0].equals(countryCode) || !account[1].equals(password)) {
                return new String[]{ERROR_WRONG_PASSWORD, "wrong password"};
            }
            currentUser = new User(uid);
            return null;
        }
    }

    public static String[] accountLogout() {
        synchronized (LOCK) {
            if (currentUser == null) {
                return new String[]{ERROR_NO_SESSION, "not signed in"};
            }
            currentUser = null;
            return null;
        }
    }

    public static User signedInUser() {
        synchronized (LOCK) {
            return currentUser;
        }
    }

    public static String[] registerPush(String clientId, String extendInfo) {
        synchronized (LOCK) {
            if (currentUser == null) {
                return new String[]{ERROR_NO_SESSION, "not signed in"};
            }
            pushClients.put(currentUser.getUid(), new String[]{clientId, extendInfo});
            return null;
        }
    }

    /** The push client id the user's phone registered, or null. */
    public static String getPushClientId(String uid) {
        synchronized (LOCK) {
            String[] client = pushClients.get(uid);
            return client == null ? null : client[0];
        }
    }

    // ---- devices of the signed-in user ----

    static ArrayList<DeviceBean> getDevList() {
        synchronized (LOCK) {
            if (currentUser == null || !homes.containsKey(currentUser.getUid())) {
                return new ArrayList<>();
            }
            return new ArrayList<>(homes.get(currentUser.getUid()).values());
        }
    }

    static DeviceBean getDev(String devId) {
        synchronized (LOCK) {
            if (currentUser == null || !homes.containsKey(currentUser.getUid())) {
                return null;
            }
            return homes.get(currentUser.getUid()).get(devId);
        }
    }

    static void publishDps(final String devId, final String json, final IControlCallback callback) {
        final String[] error;
        String changed = null;
        synchronized (LOCK) {
            DeviceBean bean = getDev(devId);
            error = bean == null ? new String[]{ERROR_NO_DEVICE, "no such device"}
                    : !bean.getIsOnline() ? new String[]{ERROR_OFFLINE, "device is offline"} : null;
            if (error == null) {
                JSONObject dps;
                try {
                    dps = JSON.parseObject(json);
                } catch (RuntimeException e) {
                    dps = null;
                }
                if (dps == null || dps.isEmpty()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(ERROR_BAD_DPS, "dps must be a JSON object of data points");
                        }
                    });
                    return;
                }
                bean.getDps().putAll(dps);
                changed = dps.toJSONString();
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error[0], error[1]);
                } else {
                    callback.onSuccess();
                }
            }
        });
        if (error == null) {
            notifyDevListeners(devId, DP_UPDATE, changed);
        }
    }

    static void rename(String devId, String name, final IControlCallback callback) {
        final DeviceBean bean;
        synchronized (LOCK) {
            bean = getDev(devId);
            if (bean != null) {
                bean.setName(name);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (bean == null) {
                    callback.onError(ERROR_NO_DEVICE, "no such device");
                } else {
                    callback.onSuccess();
                }
            }
        });
        if (bean != null) {
            notifyDevListeners(devId, INFO, null);
        }
    }

    static void remove(String devId, final IResultCallback callback) {
        final String uid;
        synchronized (LOCK) {
            DeviceBean bean = getDev(devId);
            uid = bean == null ? null : currentUser.getUid();
            if (uid != null) {
                homes.get(uid).remove(devId);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (uid == null) {
                    callback.onError(ERROR_NO_DEVICE, "no such device");
                } else {
                    callback.onSuccess();
                }
            }
        });
        if (uid != null) {
            notifyDevListeners(devId, REMOVED, null);
            notifyListChanged(uid);
        }
    }

    // ---- listeners ----

    static void addDevListener(String devId, IDevListener listener) {
        synchronized (LOCK) {
            List<IDevListener> list = devListeners.get(devId);
            if (list == null) {
                list = new ArrayList<>();
                devListeners.put(devId, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    static void removeDevListener(String devId, IDevListener listener) {
        synchronized (LOCK) {
            List<IDevListener> list = devListeners.get(devId);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    static void addListListener(ITuyaListChangedListener listener) {
        synchronized (LOCK) {
            if (!listListeners.contains(listener)) {
                listListeners.add(listener);
            }
        }
    }

    static void removeListListener(ITuyaListChangedListener listener) {
        synchronized (LOCK) {
            listListeners.remove(listener);
        }
    }

    static void removeAllListListeners() {
        synchronized (LOCK) {
            listListeners.clear();
        }
    }

    /** Tells the list listeners the signed-in user's list as it is now. */
    static void notifyListChanged() {
        User user = signedInUser();
        if (user != null) {
            notifyListChanged(user.getUid());
        }
    }

    // ---- pairing ----

    /**
     * Issues a pairing token for the signed-in user: {token, secret}; without a session it returns
     * null and asks the app to log in again (TuyaSdk's need-login listener).
     * The activator sends REGION + token + secret to the device.
     */
    public static String[] issueToken() {
        synchronized (LOCK) {
            if (currentUser == null) {
                TuyaSdk.sessionLost();
                return null;
            }
            String token = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            String secret = UUID.randomUUID().toString().replace("-", "").substring(0, 4);
            tokens.put(REGION + token + secret, currentUser.getUid());
            return new String[]{token, secret};
        }
    }

    public static void startPairing(Pairing pairing) {
        synchronized (LOCK) {
            if (!pairings.contains(pairing)) {
                pairings.add(pairing);
            }
        }
    }

    public static void stopPairing(Pairing pairing) {
        synchronized (LOCK) {
            pairings.remove(pairing);
        }
    }

    /** Looks up a device of a mesh (for the stand-in, any device of the signed-in user). */
    public static void getMeshSubDev(String meshId, String devId, final IBlueMeshGetSubDevCallback callback) {
        final DeviceBean bean = getDev(devId);
        post(new Runnable() {
            @Override
            public void run() {
                if (bean == null) {
                    callback.onError(ERROR_NO_DEVICE, "no such device");
                } else {
                    callback.onSuccess(new BlueMeshSubDevBean(bean.getDevId()));
                }
            }
        });
    }

    /** Posts work to the main thread, where the SDK delivers every callback. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    // ---- inside ----

    private static final int DP_UPDATE = 0;
    private static final int STATUS = 1;
    private static final int INFO = 2;
    private static final int REMOVED = 3;

    private static DeviceBean bind(String uid, String devId, String name, String productId, Map<String, Object> dps) {
        LinkedHashMap<String, DeviceBean> home = homes.get(uid);
        if (home == null) {
            home = new LinkedHashMap<>();
            homes.put(uid, home);
        }
        DeviceBean bean = new DeviceBean(devId, name, productId, true, new HashMap<>(dps));
        home.put(devId, bean);
        return bean;
    }

    private static DeviceBean find(String devId) {
        for (LinkedHashMap<String, DeviceBean> home : homes.values()) {
            if (home.containsKey(devId)) {
                return home.get(devId);
            }
        }
        return null;
    }

    private static void notifyDevListeners(final String devId, final int what, final String arg) {
        final List<IDevListener> list;
        synchronized (LOCK) {
            List<IDevListener> registered = devListeners.get(devId);
            list = registered == null ? new ArrayList<IDevListener>() : new ArrayList<>(registered);
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (IDevListener listener : list) {
                    switch (what) {
                        case DP_UPDATE:
                            listener.onDpUpdate(devId, arg);
                            break;
                        case STATUS:
                            listener.onStatusChanged(devId, Boolean.parseBoolean(arg));
                            break;
                        case INFO:
                            listener.onDevInfoUpdate(devId);
                            break;
                        default:
                            listener.onRemoved(devId);
                            break;
                    }
                }
            }
        });
    }

    private static void notifyListChanged(final String uid) {
        final List<ITuyaListChangedListener> list;
        final TuyaListBean bean;
        synchronized (LOCK) {
            if (currentUser == null || !currentUser.getUid().equals(uid)) {
                return;
            }
            list = new ArrayList<>(listListeners);
            bean = new TuyaListBean();
            bean.setDeviceBeen(getDevList());
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (ITuyaListChangedListener listener : list) {
                    listener.onDeviceChanged(bean);
                }
            }
        });
    }
}
