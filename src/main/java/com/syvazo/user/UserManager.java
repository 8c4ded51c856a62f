/*
 * Holds the signed-in user's login response and the current device's data bundle in a singleton,
 * and translates device sub-type codes into display names and drawable ids. The singleton is
 * created by init and reached through getInstance; the lookup tables are filled once in the
 * constructor. autoLogin logs in again with cached credentials, stores the response in CacheStore
 * and in memory, picks the current device index, then calls getAllData and setAlias. getAllData
 * fills multiData and reports the outcome on EventBus. The cache keys "user_key", "current_device"
 * and "token" are shared by these paths and by clearDB, which wipes them when login fails or the
 * cached user has no uid.
 */
package com.syvazo.user;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.syvazo.SyvaZoApplication;
import com.syvazo.dinsaferpush.core.AliasCallback;
import com.syvazo.dinsaferpush.core.DLog;
import com.syvazo.dinsaferpush.core.SyvazoPushManager;
import com.syvazo.http.NetWorkException;
import com.syvazo.model.DeviceNotBeloneUserEvent;
import com.syvazo.model.GetAllDataEvent;
import com.syvazo.model.LoginResponse;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.TuyaItem;
import com.syvazo.model.TuyaUpdata;
import com.syvazo.model.UserDeviceListChangeEvent;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.nova.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IQueryDevListCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TuyaListBean;
import com.codec.CodecHelper;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.util.AppUtils;
import com.syvazo.util.CacheStore;
import com.syvazo.util.DeviceTokenCallback;
import com.syvazo.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserManager {

    /**
     * In-memory copy of the cached login response. Reads go through getUser, which rebuilds it
     * from "user_key" when it is null; writes go through setUser. Both hold userLock.
     */
    private LoginResponse user;
    /**
     * Data bundle for the current device, replaced whole by getAllData on each successful answer.
     * isAdmin, uploadTuyaUid and the Tuya account call read it and may see null before the first
     * fetch.
     */
    private MultiDataEntry multiData;
    /**
     * Created by the constructor, so it binds to the Looper of the thread that runs init. A plain
     * Android Handler throws if that thread has no Looper. setAlias clears every pending message
     * on it.
     */
    public Handler handler = new Handler();

    /**
     * Sub-type code to display name. Values are typed Object, but every put in the constructor
     * stores a String, so the String casts in the lookups below succeed.
     */
    private ConcurrentMap<String, Object> typeNames = new ConcurrentHashMap<>();
    private ConcurrentMap<String, Integer> sosIcons;
    private ConcurrentMap<String, Integer> settingIcons;
    private ConcurrentMap<Integer, Integer> mainIcons;
    /**
     * Volatile, so the double-checked locking in init publishes a fully built instance to other
     * threads.
     */
    private static volatile UserManager uniqueInstance;

    /**
     * Builds all four lookup tables. It reads a string resource through the application context,
     * so the app context must exist before init runs.
     */
    private UserManager() {

        typeNames.put("13", "Smart Light");
        typeNames.put("14", "Wireless Siren");
        typeNames.put("22", "Wireless Siren");
        typeNames.put("21", "Wireless Siren");
        typeNames.put("15", "Smart Plug");
        typeNames.put("17", "Distance Sensor");
        typeNames.put("19", "Vibration Sensor");
        typeNames.put("1B", "Wireless Keypad");
        typeNames.put("1F", "IP Camera");

        typeNames.put("0B", "Door Window Sensor");
        typeNames.put("09", "PIR Sensor");
        typeNames.put("0A", "Gas Sensor");
        typeNames.put("05", "Smoke Sensor");

        typeNames.put("02", "Remote Controller");
        typeNames.put("08", "Remote Controller");
        typeNames.put("01", "Remote Controller");
        typeNames.put("04", "Remote Controller");

        typeNames.put("07", "Panic Button");
        typeNames.put("30", "Panic Button");
        typeNames.put("0D", "Remote Controller");
        typeNames.put("0E", "Liquid Sensor");

        typeNames.put("18", "Liquid Sensor");
        typeNames.put("50", "Door Window Sensor");
        typeNames.put("5C", "PIR Sensor");
        typeNames.put("06", "Vibration Sensor");
        typeNames.put("CC", "Vibration Sensor");
        typeNames.put("31", "CO Detector");
        typeNames.put("32", "Outdoor PIR");
        typeNames.put("33", "Outdoor Beam");
        typeNames.put("37", "RFID Tag");
        typeNames.put("1C", "Door Window Sensor");
        typeNames.put("1C1", "Common window/door sensor");
        // The only name taken from resources. It is resolved in the locale active when the
        // singleton is built and is not refreshed later.
        typeNames.put("12", SyvaZoApplication.getAppContext().getResources().getString(R.string.relay_name));
        typeNames.put("11", "Door Window Sensor");
        typeNames.put("16", "Door Window Sensor");


        //SOS 返回的状态
        sosIcons = new ConcurrentHashMap<>();
        // sosIcons and settingIcons share the same 32 keys. typeNames also has "37", "1C1" and
        // "12", which have no icon in either map, so icon lookups for those codes get null.
        sosIcons.put("13", R.drawable.icon_sos_others);
        sosIcons.put("14", R.drawable.icon_sos_wireless_siren);
        sosIcons.put("22", R.drawable.icon_sos_wireless_siren);
        sosIcons.put("21", R.drawable.icon_sos_wireless_siren);
        sosIcons.put("15", R.drawable.icon_sos_others);
        sosIcons.put("17", R.drawable.icon_sos_others);
        sosIcons.put("19", R.drawable.icon_sos_shake_sensor);
        sosIcons.put("1B", R.drawable.icon_sos_keypad);
        sosIcons.put("1F", R.drawable.icon_sos_others);

        sosIcons.put("0B", R.drawable.icon_sos_doorwindow_sensor);
        sosIcons.put("1C", R.drawable.icon_sos_doorwindow_sensor);
        sosIcons.put("09", R.drawable.icon_sos_pir);
        sosIcons.put("0A", R.drawable.icon_sos_gas_sensor);
        sosIcons.put("05", R.drawable.icon_sos_tem_gas_sensor);


        sosIcons.put("02", R.drawable.icon_sos_remote_control);
        sosIcons.put("08", R.drawable.icon_sos_remote_control);
        sosIcons.put("01", R.drawable.icon_sos_remote_control);
        sosIcons.put("04", R.drawable.icon_sos_remote_control);

        sosIcons.put("07", R.drawable.icon_sos_others);
        sosIcons.put("30", R.drawable.icon_sos_urgentbtn_sensor);
        sosIcons.put("0D", R.drawable.icon_sos_remote_control);
        sosIcons.put("0E", R.drawable.icon_sos_water_sensor);

        sosIcons.put("18", R.drawable.icon_sos_water_sensor);
        sosIcons.put("50", R.drawable.icon_sos_doorwindow_sensor);

        sosIcons.put("5C", R.drawable.icon_sos_pir);
        sosIcons.put("06", R.drawable.icon_sos_shake_sensor);
        sosIcons.put("CC", R.drawable.icon_sos_shake_sensor);
        sosIcons.put("31", R.drawable.icon_sos_cosensor);
        sosIcons.put("32", R.drawable.icon_sos_pir);
        sosIcons.put("33", R.drawable.icon_sos_others);

        sosIcons.put("11", R.drawable.icon_sos_doorwindow_sensor);
        sosIcons.put("16", R.drawable.icon_sos_doorwindow_sensor);


        //SOS 设置
        settingIcons = new ConcurrentHashMap<>();
        // Same keys as sosIcons, with many sub-types sharing the generic "others" drawable.
        // getRIconByBigIDAndSType reads this table.
        settingIcons.put("13", R.drawable.icon_setting_others);
        settingIcons.put("14", R.drawable.icon_setting_others);
        settingIcons.put("22", R.drawable.icon_setting_others);
        settingIcons.put("21", R.drawable.icon_setting_others);
        settingIcons.put("15", R.drawable.icon_setting_others);
        settingIcons.put("17", R.drawable.icon_setting_others);
        settingIcons.put("19", R.drawable.icon_homearm_entry_delay_setting_vibration_sensor);
        settingIcons.put("1B", R.drawable.icon_setting_others);
        settingIcons.put("1F", R.drawable.icon_setting_others);

        settingIcons.put("0B", R.drawable.icon_setting_door);
        settingIcons.put("1C", R.drawable.icon_setting_door);
        settingIcons.put("09", R.drawable.icon_setting_pir);
        settingIcons.put("0A", R.drawable.icon_setting_gas);
        settingIcons.put("05", R.drawable.icon_setting_tem);

        settingIcons.put("02", R.drawable.icon_setting_others);
        settingIcons.put("08", R.drawable.icon_setting_others);
        settingIcons.put("01", R.drawable.icon_setting_others);
        settingIcons.put("04", R.drawable.icon_setting_others);

        settingIcons.put("07", R.drawable.icon_setting_others);
        settingIcons.put("30", R.drawable.icon_setting_others);
        settingIcons.put("0D", R.drawable.icon_setting_others);
        settingIcons.put("0E", R.drawable.icon_setting_water);

        settingIcons.put("18", R.drawable.icon_setting_water);
        settingIcons.put("50", R.drawable.icon_setting_door);

        settingIcons.put("5C", R.drawable.icon_setting_pir);
        settingIcons.put("06", R.drawable.icon_homearm_entry_delay_setting_vibration_sensor);
        settingIcons.put("CC", R.drawable.icon_homearm_entry_delay_setting_vibration_sensor);

        settingIcons.put("31", R.drawable.icon_setting_others);
        settingIcons.put("32", R.drawable.icon_setting_pir);
        settingIcons.put("33", R.drawable.icon_setting_others);
        settingIcons.put("11", R.drawable.icon_setting_door);
        settingIcons.put("16", R.drawable.icon_setting_door);

        //MainPage, keyed by icon type
        mainIcons = new ConcurrentHashMap<>();
        // Keyed by an int icon type rather than a sub-type string. Keys 3 and 6 have no entry.
        mainIcons.put(8, R.drawable.icon_main_edit_ipc);
        mainIcons.put(10, R.drawable.icon_main_edit_accessory);
        mainIcons.put(9, R.drawable.icon_main_edit_sos);
        mainIcons.put(1, R.drawable.icon_main_switch_off);
        mainIcons.put(0, R.drawable.icon_main_switch_on);

        mainIcons.put(2, R.drawable.icon_main_btn_loading);
        mainIcons.put(13, R.drawable.icon_main_btn_loading);


        mainIcons.put(14, R.drawable.icon_main_switch_tuya_offline);
        mainIcons.put(11, R.drawable.icon_main_switch_tuya_on);
        mainIcons.put(12, R.drawable.icon_main_switch_tuya_off);

        mainIcons.put(4, R.drawable.icon_main_bulb_tuya_on);
        mainIcons.put(5, R.drawable.icon_main_bulb_tuya_off);
        mainIcons.put(7, R.drawable.icon_main_bulb_tuya_offline);

    }


    /**
     * Must be called before getInstance is used; until then getInstance returns null. The second
     * null check inside the lock stops two threads that both passed the first check from building
     * two instances.
     */
    public static void init() {
        if (uniqueInstance == null) {
            synchronized (UserManager.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new UserManager();
                }
            }
        }
    }


    /**
     * No lazy creation here. A call before init returns null, and the chained calls used
     * throughout the app would then throw.
     */
    public static UserManager getInstance() {
        return uniqueInstance;
    }

    /**
     * False when no data bundle or no result has been loaded yet; otherwise true only when the
     * permission value equals 30.
     */
    public boolean isAdmin() {
        return getMultiDataEntryResultBean() != null && getMultiDataEntryResultBean().getPermission() == 30;
    }

    /**
     * Static zero-length array used only as a monitor, shared by getUser and setUser. saveUser
     * synchronizes on the instance instead, so it does not hold this lock.
     */
    private static Byte[] userLock = new Byte[0];

    /**
     * Repairs a null user under the lock. The field is reloaded from "user_key" or replaced by an
     * empty LoginResponse from Builder(). Callers such as getCurrentDevice then chain getResult()
     * on the returned value.
     */
    public LoginResponse getUser() {
        synchronized (userLock) {
            if (user == null) {
                Logger.i("fix", "user null try fix");
                tryToFixUser();
            }
            return user;
        }

    }

    /**
     * Keeps the devices whose product id appears in productId, in the order of mTuyaListBeans. The
     * inner loop does not stop at the first match. With productId {"a","a"}, a device with id "a"
     * is added twice.
     */
    public List<DeviceBean> getTuyaDataByType(String[] productId, List<DeviceBean> mTuyaListBeans) {
        List<DeviceBean> mData = new ArrayList<>();
        for (int i = 0; i < mTuyaListBeans.size(); i++) {
            for (int j = 0; j < productId.length; j++) {
                if (productId[j].equals(mTuyaListBeans.get(i).getProductId())) {
                    mData.add(mTuyaListBeans.get(i));
                }
            }
        }
        return mData;
    }

    /**
     * Checks only that the key exists. It does not check that the stored JSON parses or holds a
     * uid; tryFixDBUserWhenUserIsEmpty covers that.
     */
    public boolean checkHasUser() {
        Logger.i("fix", "checkhasuser");
        return CacheStore.Exists("user_key");
    }


    /**
     * Not locked itself. getUser calls it inside userLock; other callers replace the field without
     * that lock.
     */
    public void tryToFixUser() {
        if (CacheStore.Exists("user_key")) {
            user = JSON.parseObject(CacheStore.SGet("user_key"), LoginResponse.class);
            Logger.i("fix", "db has user try fix");
        } else {
            Logger.i("fix", "db user is empty try fix empty user");
            user = LoginResponse.Builder();
        }
    }

    /**
     * Parses into a local that shadows the field, so the in-memory user is untouched. Only the
     * cache is cleared, and only when the stored uid is empty. A missing result throws, and the
     * exception is caught and logged.
     */
    public void tryFixDBUserWhenUserIsEmpty() {
        try {
            if (CacheStore.Exists("user_key")) {
                LoginResponse user = JSON.parseObject(CacheStore.SGet("user_key"), LoginResponse.class);
                if (TextUtils.isEmpty(user.getResult().getUid())) {
                    Logger.i("fix", "db user is empty try to clear db");
                    clearDB();
                }
            }
        } catch (Exception e) {
            Logger.log("exception", e.getMessage());
        }
    }


    /**
     * Passing null is allowed. autoLogin does so on failure, and the next getUser call then
     * rebuilds the user from whatever "user_key" still holds.
     */
    public void setUser(LoginResponse user) {
        synchronized (userLock) {
            this.user = user;
        }
    }

    /**
     * The stored index must fall inside the current user's device list. With two devices and a
     * stored index of 2, the method returns "". A null result or device list throws inside the
     * try, which also yields "".
     */
    public String getCurrentDeviceId() {
        try {
            int index = CacheStore.Num("current_device");
            if (index >= 0 && index < getInstance().getUser().getResult().getDevice().size()) {
                return getInstance().getUser().getResult().getDevice().get(index).getDeviceid();
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The type must be a key of mainIcons. An absent key makes get return null, and unboxing that
     * to int throws NullPointerException.
     */
    public
    @DrawableRes
    int getMainIconByType(int type) {
        return mainIcons.get(type);
    }

    /**
     * Same index lookup and fallback to "" as getCurrentDeviceId, but it returns the device's
     * display name.
     */
    public String getCurrentDeviceName() {
        try {

            int index = CacheStore.Num("current_device");
            if (index >= 0 && index < getInstance().getUser().getResult().getDevice().size()) {
                return getInstance().getUser().getResult().getDevice().get(index).getName();
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unlike the two methods above, nothing is caught. Null is returned only for an out-of-range
     * index, and a missing result or device list throws to the caller.
     */
    public LoginResponse.ResultBean.DeviceBean getCurrentDevice() {
        int index = CacheStore.Num("current_device");
        if (index >= 0 && index < getInstance().getUser().getResult().getDevice().size()) {
            return getInstance().getUser().getResult().getDevice().get(index);
        } else {
            return null;
        }
    }

    /**
     * Removes only the first device whose id matches, then stops. Stopping matters because removal
     * shifts later elements down. The change stays in memory until saveUser writes it to
     * "user_key".
     */
    public void deleteDeviceById(String deviceId) {
        for (int i = 0; i < getUser().getResult().getDevice().size(); i++) {
            if (getUser().getResult().getDevice().get(i).getDeviceid().equals(deviceId)) {
                getUser().getResult().getDevice().remove(i);
                break;
            }
        }
    }

    /**
     * Out-of-range indexes, including negatives, are ignored silently. Like deleteDeviceById, this
     * edits only the in-memory list.
     */
    public void deleteDeviceByIndex(int index) {
        if (index < getUser().getResult().getDevice().size() && index >= 0) {
            getUser().getResult().getDevice().remove(index);
        }
    }


    /**
     * Renames only the first matching device. An unknown id changes nothing.
     */
    public void changeDeviceNameById(String deviceId, String name) {
        for (int i = 0; i < getUser().getResult().getDevice().size(); i++) {
            if (getUser().getResult().getDevice().get(i).getDeviceid().equals(deviceId)) {
                getUser().getResult().getDevice().get(i).setName(name);
                break;
            }
        }
    }

    /**
     * Writes the field as it stands without calling getUser, so no repair happens here.
     */
    public synchronized void saveUser() {
        CacheStore.SPut("user_key", user);
    }

    /**
     * Stored with Put, while the user is stored with SPut. getAllData writes the same "multiData"
     * key directly after each successful fetch.
     */
    public synchronized void saveMultiData() {
        CacheStore.Put("multiData", multiData);
    }

    public MultiDataEntry getMultiDataEntry() {
        return multiData;
    }

    /**
     * Returns null both when no bundle is loaded and when the bundle's result is null. Callers
     * like isAdmin rely on this single null check.
     */
    public MultiDataEntry.ResultBean getMultiDataEntryResultBean() {
        if (getMultiDataEntry() != null) {
            return getMultiDataEntry().getResult();
        } else {
            return null;
        }
    }

    public void setMultiDataEntry(MultiDataEntry multiData) {
        this.multiData = multiData;
    }

    /**
     * An empty device id leaves the current device choice to the index already stored in
     * "current_device".
     */
    public void autoLogin(MainActivity mainActivity) {
        autoLogin(mainActivity, "");
    }


    /**
     * Logs in with the uid from the cached "user_key" JSON and the cached "user_password". If
     * parsing or reading the uid throws, the empty catch ends the method with no request sent.
     * Retrofit on Android runs the callbacks on the main thread, which is why they can touch
     * mainActivity views directly.
     */
    public void autoLogin(final MainActivity mainActivity, final String deviceId) {
        Logger.i("login", "login");
        final String SGet = CacheStore.SGet("user_key");
        try {
            final LoginResponse r = JSON.parseObject(SGet, LoginResponse.class);
            ApiClient.getApi().login(r.getResult().getUid(), CacheStore.SGet("user_password")).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    LoginResponse r2 = response.body();

                    Logger.i("login", "onResponse");
                    // Sent on every response, before the body is checked, so the login log is
                    // recorded even when the body is null. The uid here comes from the cached user
                    // r, not from the new response.
                    getInstance().toAddLog(r.getResult().getUid() + ":login:" + Build.MODEL + ":" + Build.MANUFACTURER);


                    // A null body, such as a non-success HTTP status, keeps all cached and
                    // in-memory state and leaves the UI unchanged.
                    if (r2 == null) {
                        return;
                    }
                    // The fresh response replaces the cached user and token before any device
                    // logic runs. getCurrentDeviceId, used by getAllData below, reads from this
                    // user.
                    CacheStore.SPut("user_key", r2);
                    CacheStore.Put("token", r2.getResult().getToken());
                    getInstance().setUser(r2);
                    if (r2.getResult().getDevice() != null && r2.getResult().getDevice().size() > 0) {

                        // Chooses the current device. A device id that matches sets its index. A
                        // non-empty id with no match resets the index to 0. An empty id keeps the
                        // stored index. For example, with three devices and deviceId equal to the
                        // third one's id, the index becomes 2.
                        int index = -1;
                        boolean hasIndex = false;
                        for (int i = 0; i < r2.getResult().getDevice().size(); i++) {
                            Logger.i("login", r2.getResult().getDevice().get(i).getDeviceid() + ":" + deviceId);
                            if (r2.getResult().getDevice().get(i).getDeviceid().equals(deviceId)) {
                                index = i;
                                hasIndex = true;
                                Logger.i("login", "hasdevice");
                                break;
                            }

                        }

                        if (hasIndex) {
                            Logger.i("login", "hasdevice:" + index);
                            CacheStore.Put("current_device", index);
                        } else {
                            if (!TextUtils.isEmpty(deviceId)) {
                                Logger.i("login", "hasdevice2");
                                CacheStore.Put("current_device", 0);
                            }
                        }

                        // Final range guard for the empty-id case. With a stored index of 3 and a
                        // new list of two devices, the index is reset to 0.
                        int position = CacheStore.Num("current_device");
                        if (position < 0 || position >= r2.getResult().getDevice().size()) {
                            CacheStore.Put("current_device", 0);
                        }

                        Logger.i("login", "index" + CacheStore.Num("current_device"));
                        // Runs after "current_device" is settled, because getAllData fetches data
                        // for the device at that index.
                        EventBus.getDefault().post(new UserDeviceListChangeEvent());
                        getAllData();
                        getInstance().setAlias(r2.getResult().getUid());
                    } else {

                        // No devices on the account. The UI switches to the welcome screen, the
                        // socket is closed and the push alias is removed. The user stays signed in
                        // with the new response.
                        mainActivity.removeAllCommonFragment();
                        mainActivity.addCommonFragment(WelcomeFragment.newInstance());
                        mainActivity.showSOSLayout(false);
                        mainActivity.toCloseWs();
                        unSetAlias();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    // The order matters. unSetAlias reads the uid through getUser, which still
                    // holds the in-memory user here even though the cache is already cleared. If
                    // setUser(null) ran first, getUser would rebuild an empty user from the
                    // emptied cache.
                    getInstance().clearDB();
                    unSetAlias();
                    getInstance().setUser(null);
                    mainActivity.removeAllCommonFragment();
                    mainActivity.showSOSLayout(false);
                    mainActivity.addCommonFragment(WelcomeFragment.newInstance());
                    mainActivity.toCloseWs();
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Registers a Tuya account with the given code, name and password. On success, it sends the
     * device token from multiData plus the new Tuya uid to the server, and logs into Tuya only
     * when that answer has status 1. Both error paths are ignored. multiData must be loaded first,
     * and a null response body throws inside onResponse.
     */
    public void checkAndLoginTuyaAccount(final String name, final String password, final String code) {
        TuyaUser.getUserInstance().registerAccountWithUid(code, name, password, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                ApiClient.getApi().getTuyaAccount(getMultiDataEntry().getResult().getDevicetoken(), name, password, code, user.getUid()).enqueue(new Callback<StringResponseEntry>() {
                    @Override
                    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                        if (response.body().getStatus() == 1) {
                            loginTuya(name, password, code);
                        }
                    }

                    @Override
                    public void onFailure(Call<StringResponseEntry> call, Throwable t) {

                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
            }
        });
    }


    /**
     * Logs out of any current Tuya session, then logs in with the same credentials whether or not
     * the logout succeeded; both branches run identical code. After a successful login, TuyaUpdata
     * is posted on both success and failure of the device query so listeners refresh either way. A
     * failed login still asks for the device list, without a callback.
     */
    public void loginTuya(final String name, final String password, final String code) {
        TuyaUser.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                TuyaUser.getUserInstance().loginWithUid(code, name, password, new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        // The device query runs asynchronously. uploadTuyaUid below starts right
                        // away and does not wait for the query to finish.
                        TuyaUser.getDeviceInstance().queryDevList(new IQueryDevListCallback() {
                            @Override
                            public void onSuccess(TuyaListBean homeBean) {
                                EventBus.getDefault().post(new TuyaUpdata());
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                EventBus.getDefault().post(new TuyaUpdata());
                            }
                        });
                        uploadTuyaUid(user.getUid());
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        TuyaUser.getDeviceInstance().queryDevList();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                TuyaUser.getUserInstance().loginWithUid(code, name, password, new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        TuyaUser.getDeviceInstance().queryDevList(new IQueryDevListCallback() {
                            @Override
                            public void onSuccess(TuyaListBean homeBean) {
                                EventBus.getDefault().post(new TuyaUpdata());
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                EventBus.getDefault().post(new TuyaUpdata());
                            }
                        });
                        uploadTuyaUid(user.getUid());
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        TuyaUser.getDeviceInstance().queryDevList();
                    }
                });
            }
        });
    }

    /**
     * Uploads the Tuya uid only when the data bundle carries a Tuya section whose uid is still
     * empty, so once the server has a uid, later logins skip the call. The result is only logged.
     */
    public void uploadTuyaUid(String uid) {
        if (!TextUtils.isEmpty(uid) && getInstance().getMultiDataEntryResultBean() != null
                && getInstance().getMultiDataEntryResultBean().getTuya() != null) {
            if (TextUtils.isEmpty(getInstance().getMultiDataEntryResultBean().getTuya().getUid())) {
                ApiClient.getApi().setTuyaUid(uid, getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new Callback<StringResponseEntry>() {
                    @Override
                    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                        Log.d("Tuya", "uploadTuyaUid success");
                    }

                    @Override
                    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                        Log.d("Tuya", "uploadTuyaUid fail:" + t.getMessage());
                    }
                });
            }

        }
    }


    /**
     * Fetches the data bundle for the current device. The "is_in_main_section" flag chooses the
     * endpoint: the multi-data call when false, the home-page call when true. Both branches store
     * the result and report on EventBus in the same way.
     */
    public void getAllData() {
        if (!CacheStore.Bool("is_in_main_section")) {
            ApiClient.getApi().getMultiDataCall(getCurrentDeviceId(), 10, 20).enqueue(new Callback<MultiDataEntry>() {
                @Override
                public void onResponse(Call<MultiDataEntry> call, Response<MultiDataEntry> response) {
                    MultiDataEntry result = response.body();
                    // The event is posted before the cache write, so listeners must read the
                    // in-memory bundle through getMultiDataEntry rather than the cache.
                    if (result != null) {
                        UserManager.getInstance().setMultiDataEntry(result);
                        EventBus.getDefault().post(new GetAllDataEvent(true, false));
                        CacheStore.Put("multiData", result);

                    }
                }

                @Override
                public void onFailure(Call<MultiDataEntry> call, Throwable t) {
                    // Only NetWorkException statuses are told apart. -24 posts
                    // GetAllDataEvent(false, true). -12 posts nothing. -25 and -97 post
                    // DeviceNotBeloneUserEvent. Every other status, and every other kind of
                    // Throwable, posts GetAllDataEvent(false, false).
                    if (t instanceof NetWorkException) {
                        switch (((NetWorkException) t).getStatus()) {
                            case -24:
                                EventBus.getDefault().post(new GetAllDataEvent(false, true));
                                break;
                            // Falls through to break with no event, so subscribers waiting on
                            // GetAllDataEvent get no answer for this status.
                            case -12:
                                break;
                            case -25:
                            case -97:
                                EventBus.getDefault().post(new DeviceNotBeloneUserEvent());
                                break;
                            default:
                                EventBus.getDefault().post(new GetAllDataEvent(false, false));
                                break;
                        }
                    } else {
                        EventBus.getDefault().post(new GetAllDataEvent(false, false));
                    }
                }
            });
        } else {
            ApiClient.getApi().getHomePageCall(getCurrentDeviceId()).enqueue(new Callback<MultiDataEntry>() {
                @Override
                public void onResponse(Call<MultiDataEntry> call, Response<MultiDataEntry> response) {
                    MultiDataEntry result = response.body();
                    if (result != null) {
                        UserManager.getInstance().setMultiDataEntry(result);
                        EventBus.getDefault().post(new GetAllDataEvent(true, false));
                        CacheStore.Put("multiData", result);
                    }
                }

                @Override
                public void onFailure(Call<MultiDataEntry> call, Throwable t) {
                    if (t instanceof NetWorkException) {
                        switch (((NetWorkException) t).getStatus()) {
                            case -24:
                                EventBus.getDefault().post(new GetAllDataEvent(false, true));
                                break;
                            case -12:
                                break;
                            case -25:
                            case -97:
                                EventBus.getDefault().post(new DeviceNotBeloneUserEvent());
                                break;
                            default:
                                EventBus.getDefault().post(new GetAllDataEvent(false, false));
                                break;
                        }
                    } else {
                        EventBus.getDefault().post(new GetAllDataEvent(false, false));
                    }
                }
            });
        }
    }

    /**
     * Same flow and failure mapping as getAllData(), but for the given id. It neither reads nor
     * changes "current_device", yet a success still replaces the shared multiData.
     */
    public void getAllData(String deviceId) {
        if (!CacheStore.Bool("is_in_main_section")) {
            ApiClient.getApi().getMultiDataCall(deviceId, 10, 20).enqueue(new Callback<MultiDataEntry>() {
                @Override
                public void onResponse(Call<MultiDataEntry> call, Response<MultiDataEntry> response) {
                    MultiDataEntry result = response.body();
                    if (result != null) {
                        UserManager.getInstance().setMultiDataEntry(result);
                        EventBus.getDefault().post(new GetAllDataEvent(true, false));
                        CacheStore.Put("multiData", result);

                    }
                }

                @Override
                public void onFailure(Call<MultiDataEntry> call, Throwable t) {
                    if (t instanceof NetWorkException) {
                        switch (((NetWorkException) t).getStatus()) {
                            case -24:
                                EventBus.getDefault().post(new GetAllDataEvent(false, true));
                                break;
                            case -12:
                                break;
                            case -25:
                            case -97:
                                EventBus.getDefault().post(new DeviceNotBeloneUserEvent());
                                break;
                            default:
                                EventBus.getDefault().post(new GetAllDataEvent(false, false));
                                break;
                        }
                    } else {
                        EventBus.getDefault().post(new GetAllDataEvent(false, false));
                    }
                }
            });
        } else {
            ApiClient.getApi().getHomePageCall(deviceId).enqueue(new Callback<MultiDataEntry>() {
                @Override
                public void onResponse(Call<MultiDataEntry> call, Response<MultiDataEntry> response) {
                    MultiDataEntry result = response.body();
                    if (result != null) {
                        UserManager.getInstance().setMultiDataEntry(result);
                        EventBus.getDefault().post(new GetAllDataEvent(true, false));
                        CacheStore.Put("multiData", result);
                    }
                }

                @Override
                public void onFailure(Call<MultiDataEntry> call, Throwable t) {
                    if (t instanceof NetWorkException) {
                        switch (((NetWorkException) t).getStatus()) {
                            case -24:
                                EventBus.getDefault().post(new GetAllDataEvent(false, true));
                                break;
                            case -12:
                                break;
                            case -25:
                            case -97:
                                EventBus.getDefault().post(new DeviceNotBeloneUserEvent());
                                break;
                            default:
                                EventBus.getDefault().post(new GetAllDataEvent(false, false));
                                break;
                        }
                    } else {
                        EventBus.getDefault().post(new GetAllDataEvent(false, false));
                    }
                }
            });
        }
    }

    /**
     * A failed request, or an answer with no result, leaves "device_token" unchanged.
     */
    public void getDeviceToken() {
        // Uses the current device's id. The callback receives this manager so it can write the
        // token back.
        ApiClient.getApi().getDeviceTokenCall(getCurrentDeviceId()).enqueue(new DeviceTokenCallback(this));
    }

    /**
     * Exact, case-sensitive key match. "1c" is not found even though "1C" is.
     */
    public boolean checkHasKey(String key) {
        return typeNames.containsKey(key);
    }

    public String getSType(String key) {
        return (String) typeNames.get(key);
    }


    /**
     * The id is converted to a hex string, and characters 1–2 form the sub-type. The hex string
     * must have at least three characters or substring throws. A sub-type with no sosIcons entry,
     * such as "37", unboxes null and throws NullPointerException.
     */
    public
    @DrawableRes
    int getIconByID(@NonNull String dinID) {
        String _64 = dinID;
        String hexStr = CodecHelper.str64ToHexStr(_64);
        String sTypeID = hexStr.substring(1, 3);

        return sosIcons.get(sTypeID);
    }

    /**
     * The big type is compared as a decimal string. "5" and "6" map to the "05" icon, "8" to "07",
     * and "7" to "1B". Under "10", several sub-types are remapped: for example, bigID "10" with
     * sType "17" returns the icon stored under "09". Any other case falls back to sType itself.
     */
    public
    @DrawableRes
    int getIconByBigIDAndSType(String bigID, String sType) {
        if ("5".equals(bigID) || "6".equals(bigID)) {
            return sosIcons.get("05");
        } else if ("8".equals(bigID)) {
            return sosIcons.get("07");
        } else if ("7".equals(bigID)) {
            return sosIcons.get("1B");
        } else if ("10".equals(bigID)) {
            if ("17".equals(sType)) {
                return sosIcons.get("09");
            } else if ("16".equals(sType) || "1C".equals(sType)) {
                return sosIcons.get("0B");
            } else if ("18".equals(sType)) {
                return sosIcons.get("0E");
            } else if ("19".equals(sType)) {
                return sosIcons.get("06");
            } else if ("21".equals(sType) || "22".equals(sType)) {
                return sosIcons.get("14");
            }
        }
        // Reached for unlisted big types and for big type "10" with a sub-type not remapped above,
        // such as "0B". An sType missing from sosIcons makes the unboxing throw.
        return sosIcons.get(sType);

    }

    /**
     * Name counterpart of getIconByBigIDAndSType, but with an int big type. Big types 5, 6 and 8
     * remap only when the sub-type is "30", while 7 always maps to "1B". Under 10, "21" and "22"
     * are not remapped; their own entries already give "Wireless Siren".
     */
    public String getNameByBigIDAndSType(int bigID, String sTypeID) {
        String name;
        if (bigID == 10) {
            if ("17".equals(sTypeID)) {
                name = (String) typeNames.get("09");
            } else if ("16".equals(sTypeID) || "1C".equals(sTypeID)) {
                name = (String) typeNames.get("0B");
            } else if ("18".equals(sTypeID)) {
                name = (String) typeNames.get("0E");
            } else if ("19".equals(sTypeID)) {
                name = (String) typeNames.get("06");
            } else {
                name = getSTypeByType(sTypeID);
            }
        } else if (bigID == 5 && "30".equals(sTypeID)) {
            name = (String) typeNames.get("05");
        } else if (bigID == 6 && "30".equals(sTypeID)) {
            name = (String) typeNames.get("05");
        } else if (bigID == 8 && "30".equals(sTypeID)) {
            name = (String) typeNames.get("07");
        } else if (bigID == 7) {
            name = (String) typeNames.get("1B");
        } else {
            // Example: bigID 5 with sTypeID "0A" skips the "30" rule and returns the name stored
            // under "0A".
            name = getSTypeByType(sTypeID);
        }
        return name;
    }

    /**
     * Returns null for a null or empty code and for any code absent from typeNames.
     */
    public String getNameByStype(String sType) {
        if (!TextUtils.isEmpty(sType)) {
            return (String) typeNames.get(sType);
        }
        return null;
    }


    /**
     * Settings-icon version of getIconByBigIDAndSType, with only the 5/6, 8 and 7 remaps and no
     * big-type "10" remaps. An sType missing from settingIcons, such as "37", unboxes null and
     * throws.
     */
    public
    @DrawableRes
    int getRIconByBigIDAndSType(String bigID, String sType) {
        if ("5".equals(bigID) || "6".equals(bigID)) {
            return settingIcons.get("05");
        } else if ("8".equals(bigID)) {
            return settingIcons.get("07");
        } else if ("7".equals(bigID)) {
            return settingIcons.get("1B");
        }
        return settingIcons.get(sType);

    }


    /**
     * Direct lookup with no remapping; an unknown id throws when the null is unboxed.
     */
    public
    @DrawableRes
    int getIconBySTypeId(String id) {
        return sosIcons.get(id);
    }


    /**
     * Only sub-type "14" can return true. With more than 12 hex characters, the pair at positions
     * 11–12 decides: "01" gives false and any other pair gives true.
     */
    public boolean checkIsSiren(@NonNull String dinID) {
        String hexStr = CodecHelper.str64ToHexStr(dinID);
        String sTypeID = hexStr.substring(1, 3);
        Logger.i("qr", "sTypeID :" + sTypeID + " dinID:" + hexStr);
        if ("14".equals(sTypeID)) {
            // The length guard makes substring(11, 13) safe. A 12-character string would throw
            // there, so exactly 12 characters or fewer returns false.
            if (hexStr.length() > 12) {
                String hasLight = hexStr.substring(11, 13);
                Logger.i("qr", "hasLight:" + hasLight);
                if (hasLight.equals("01")) {
                    return false;
                } else {
                    return true;
                }
            } else {
                Logger.i("qr", "<=11");
                return false;
            }
        }

        Logger.i("qr", "false");

        return false;
    }


    public String getSTypeByType(String sType) {
        return (String) typeNames.get(sType);
    }

    /**
     * The first hex character is the big type and is parsed as hexadecimal, so A–F give 10–15.
     * Characters 1–2 are the sub-type, remapped for some big types. For example, "530…" gives big
     * type 5 and sub-type "30", which reads the name under "05".
     */
    public String getSTypeByID(@NonNull String dinID) {
        String hexStr = CodecHelper.str64ToHexStr(dinID);
        String sTypeID = hexStr.substring(1, 3);
        String type = hexStr.substring(0, 1);
        // Parsing in base 16 makes "A" 10. A first character that is not a hex digit throws
        // NumberFormatException.
        int bigTypeID = Integer.parseInt(type, 16);

        if (bigTypeID == 5 && "30".equals(sTypeID)) {
            sTypeID = "05";
            return (String) typeNames.get(sTypeID);
        } else if (bigTypeID == 6 && "30".equals(sTypeID)) {
            sTypeID = "05";
            return (String) typeNames.get(sTypeID);
        } else if (bigTypeID == 8 && "30".equals(sTypeID)) {
            sTypeID = "07";
            return (String) typeNames.get(sTypeID);
        } else if (bigTypeID == 7) {
            sTypeID = "1B";
            return (String) typeNames.get(sTypeID);
        } else if (bigTypeID == 0 && "80".equals(sTypeID)) {
            sTypeID = "1C";
            return (String) typeNames.get(sTypeID);
        } else if (bigTypeID == 4 && "14".equals(sTypeID)) {
            sTypeID = "14";
            return (String) typeNames.get(sTypeID);
        } else {

            return (String) typeNames.get(sTypeID);
        }


    }

    /**
     * Maps the sub-types "16", "1C", "17", "18", "19", "21" and "22" onto the names of other
     * codes, and looks up any other code directly. A null type throws at the first equals call.
     */
    public String getASKNameByBSType(String type) {
        if (type.equals("16") || "1C".equals(type)) {
            return (String) typeNames.get("0B");
        } else if (type.equals("17")) {
            return (String) typeNames.get("09");
        } else if (type.equals("18")) {
            return (String) typeNames.get("0E");
        } else if (type.equals("19")) {
            return (String) typeNames.get("06");
        } else if (type.equals("21")) {
            return (String) typeNames.get("14");
        } else if (type.equals("22")) {
            return (String) typeNames.get("14");
        } else {
            return (String) typeNames.get(type);
        }
    }

    /**
     * Removes the session keys: user, password, token, device tokens, current device, device list
     * and widget values. "multiData", "apikey" and "is_in_main_section" stay. The in-memory user
     * and multiData are not touched, so callers that need a full reset also call setUser(null), as
     * autoLogin's failure path does.
     */
    public void clearDB() {
        Logger.d("cleardb", "cleardb");
        CacheStore.Delete("current_device");
        CacheStore.Delete("user_key");
        CacheStore.Delete("user_main_device_list");
        CacheStore.Delete("token");
        CacheStore.Delete("user_password");
        CacheStore.Delete("device_token");
        CacheStore.Delete("app_password");
        CacheStore.Delete("widget_current_device_name");
        CacheStore.Delete("widget_device_token");
        // Sent after the deletes, so receivers of this action read the emptied cache.
        SyvaZoApplication.getAppContext().sendBroadcast(new Intent("com.syvazo.widget.UPDATE_ALL"));
    }

    /**
     * True for every comparison result other than -1 from AppUtils.VersionComparison against
     * "1.4.1".
     */
    public boolean checkShowPlugin(String currentHardVersion) {
        String mainHardVersion = "1.4.1";
        return AppUtils.VersionComparison(currentHardVersion, mainHardVersion) != -1;
    }

    /**
     * Same rule as checkShowPlugin, but against "1.5.0".
     */
    public boolean checkChangeMessage(String currentHardVersion) {
        String mainHardVersion = "1.5.0";
        return AppUtils.VersionComparison(currentHardVersion, mainHardVersion) != -1;
    }


    /**
     * Tags crash reports with the uid, clears every pending callback and message queued on
     * handler, then registers the uid as the push alias. The outcome is only logged.
     */
    public void setAlias(String uid) {
        CrashReport.setUserId(uid);
        handler.removeCallbacksAndMessages(null);
        SyvazoPushManager.setAlias(uid, new AliasCallback() {
            @Override
            public void onSuccess() {
                DLog.e("SyvazoPush", "setAlias --> success");
            }

            @Override
            public void onFail(String errorMsg) {
                DLog.e("SyvazoPush", "setAlias --> onFail: " + errorMsg);
            }
        });
    }


    /**
     * getUser may rebuild the user from the cache before the uid is read. When the result is null,
     * no push call is made.
     */
    public void unSetAlias() {
        if (getInstance().getUser() != null && getInstance().getUser().getResult() != null) {
            String uid = getInstance().getUser().getResult().getUid();
            SyvazoPushManager.unSetAlias(uid, new AliasCallback() {
                @Override
                public void onSuccess() {
                    Log.e("SyvazoPush", "unSetAlias --> onSuccess: ");
                }

                @Override
                public void onFail(String errorMsg) {
                    Log.e("SyvazoPush", "unSetAlias --> onFail: " + errorMsg);
                }
            });
        } else {
            Logger.e("SyvazoPush", "unSetAlias --> user is null, skip.");
        }

    }

    /**
     * Fire-and-forget: both callbacks are empty, so a failed upload is neither retried nor
     * reported.
     */
    public void toAddLog(final String uidAndPhoneInfo) {
        ApiClient.getApi().getLogCall(uidAndPhoneInfo).enqueue(new Callback<StringResponseEntry>() {
            @Override
            public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
            }

            @Override
            public void onFailure(Call<StringResponseEntry> call, Throwable t) {
            }
        });
    }

    /**
     * A cached "apikey" host wins. Otherwise the HTTPDNS result is used, falling back to
     * ServerConfig.host when it yields null.
     */
    public String getWsIp() {
        String url = "";
        // The socket is secure when the REST base URL is (https → wss, http → ws).
        String scheme = ServerConfig.baseUrl.startsWith("https") ? "wss://" : "ws://";
        if (CacheStore.Exists("apikey")) {
            url = scheme + CacheStore.Str("apikey") + "/device/ws/v2/YOUR_APP_ID";
        } else {
            String ip = SyvaZoApplication.getHttpdns().getIpByHostAsync(ServerConfig.host);
            if (ip != null) {
                url = scheme + ip + "/device/ws/v2/YOUR_APP_ID";
            } else {
                url = scheme + ServerConfig.host + "/device/ws/v2/YOUR_APP_ID";
            }
        }
        return url;
    }


    /**
     * Returns a new list with every input element in the original order. The cache read before the
     * loop does not affect the result.
     */
    public ArrayList<TuyaItem> filterData(ArrayList<TuyaItem> tuyaListBeans) {
        ArrayList<TuyaItem> data = new ArrayList<>();
        CacheStore.Str(getCurrentDeviceId());
        for (int i = 0; i < tuyaListBeans.size(); i++) {
            data.add(tuyaListBeans.get(i));
        }
        return data;
    }

    /**
     * Uses the text before the first "/" in the hardware version. A leading "3" is rewritten to
     * "2" before comparing with "2.1.5"; for example, "3.0.1/x" becomes "2.0.1". The method
     * returns true only when the comparison returns 1. It returns false whenever the bundle, its
     * result or its advanced settings are missing.
     */
    public boolean isShowDeviceArmHomeArmSound() {
        if (UserManager.getInstance().getMultiDataEntry() != null
                && UserManager.getInstance().getMultiDataEntry().getResult() != null
                && UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting() != null) {
            boolean isShow = false;
            String ver = UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getCurrenthardwareversion().split("/")[0];
            // replaceFirst changes only the first "3", so "3.3.0" becomes "2.3.0" and the minor
            // part keeps its "3".
            if (ver.startsWith("3")) {
                ver = ver.replaceFirst("3", "2");
            }
            if (AppUtils.VersionComparison(ver, "2.1.5") == 1) {
                isShow = true;
            }
            return isShow;
        } else {
            return false;
        }

    }

}
