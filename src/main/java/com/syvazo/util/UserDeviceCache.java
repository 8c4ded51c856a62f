/*
 * Keeps one process-wide cache of the logged-in user and the multi-data entry, plus fixed tables
 * that turn device type codes into display names and drawable ids. The user is held in memory
 * under a lock and is reloaded from the preference key user_key when it is missing; changes reach
 * storage only through saveUser, and clearDB wipes the stored login data. The current device is
 * the entry in the user's device list at the stored current_device index. Network and SDK requests
 * run asynchronously, and their results go to callback objects that are constructed with this
 * cache.
 */
package com.syvazo.util;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.codec.CodecUtils;
import com.syvazo.SyvaZoApplication;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.LoginResponse;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.model.TuyaItem;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.nova.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class UserDeviceCache {
    /**
     * Monitor that getUser and setUser hold while they read or replace user.
     */
    private static Byte[] lock = new Byte[0];
    private LoginResponse user;
    /**
     * Set once by init, and null until init runs.
     */
    private static UserDeviceCache instance;
    /**
     * Bound to the Looper of the thread that runs init, so that thread needs one, such as the main
     * thread; setAlias empties its queue.
     */
    Handler handler = new Handler();
    private MultiDataEntry multiDataEntry;
    /**
     * The icon tables and sTypeNames use the same device type code keys; a code with no entry,
     * such as "37", which only sTypeNames has, yields null from get.
     */
    private ConcurrentMap<String, Integer> sosIcons;
    private ConcurrentMap<String, Integer> settingIcons;
    /**
     * Values are typed Object, so every reader casts them to String.
     */
    private ConcurrentMap<String, Object> sTypeNames = new ConcurrentHashMap<>();
    /**
     * Keyed by integer state codes rather than type strings; getMainIconByType reads it.
     */
    private ConcurrentMap<Integer, Integer> mainIcons;

    /**
     * Creates the instance only on the first call; the second null check inside the class lock
     * stops two threads that both passed the first check from each creating one.
     */
    public static void init() {
        if (instance == null) {
            synchronized (UserDeviceCache.class) {
                if (instance == null) {
                    instance = new UserDeviceCache();
                }
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public static UserDeviceCache getInstance() {
        return instance;
    }


    private UserDeviceCache() {
        sTypeNames.put("13", "Smart Light");
        sTypeNames.put("14", "Wireless Siren");
        sTypeNames.put("15", "Smart Plug");
        sTypeNames.put("17", "Distance Sensor");
        sTypeNames.put("19", "Window Sensor");
        sTypeNames.put("1B", "Wireless Keypad");
        sTypeNames.put("1F", "IP Camera");
        sTypeNames.put("0B", "Door Window Sensor");
        sTypeNames.put("09", "PIR Sensor");
        sTypeNames.put("0A", "Gas Sensor");
        sTypeNames.put("05", "Smoke Sensor");
        sTypeNames.put("02", "Remote Controller");
        sTypeNames.put("08", "Remote Controller");
        sTypeNames.put("01", "Remote Controller");
        sTypeNames.put("04", "Remote Controller");
        sTypeNames.put("07", "Panic Button");
        sTypeNames.put("30", "Panic Button");
        sTypeNames.put("0D", "Remote Controller");
        sTypeNames.put("0E", "Liquid Sensor");
        sTypeNames.put("50", "Door Window Sensor");
        sTypeNames.put("5C", "PIR Sensor");
        sTypeNames.put("06", "Vibration Sensor");
        sTypeNames.put("CC", "Vibration Sensor");
        sTypeNames.put("31", "CO Detector");
        sTypeNames.put("32", "Outdoor PIR");
        sTypeNames.put("33", "Outdoor Beam");
        sTypeNames.put("37", "RFID Tag");

        // Target of the remap in getSTypeByID for big ID 0 with code "80".
        sTypeNames.put("1C", "Door Window Sensor");

        // This key has three characters, so the two-character codes cut from ids never reach it;
        // only a direct lookup such as getSType("1C1") does.
        sTypeNames.put("1C1", "Common window/door sensor");
        sosIcons = new ConcurrentHashMap<>();
        sosIcons.put("13", R.drawable.icon_sos_others);
        sosIcons.put("14", R.drawable.icon_sos_wireless_siren);
        sosIcons.put("15", R.drawable.icon_sos_others);
        sosIcons.put("17", R.drawable.icon_sos_others);
        sosIcons.put("19", R.drawable.icon_sos_doorwindow_sensor);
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
        sosIcons.put("50", R.drawable.icon_sos_doorwindow_sensor);
        sosIcons.put("5C", R.drawable.icon_sos_pir);
        sosIcons.put("06", R.drawable.icon_sos_shake_sensor);
        sosIcons.put("CC", R.drawable.icon_sos_shake_sensor);
        sosIcons.put("31", R.drawable.icon_sos_cosensor);
        sosIcons.put("32", R.drawable.icon_sos_pir);
        sosIcons.put("33", R.drawable.icon_sos_others);

        // There is no "16", "18", "21" or "22" entry; getRIconByBigIDAndSType remaps those
        // codes when bigID is 10.
        settingIcons = new ConcurrentHashMap<>();
        settingIcons.put("13", R.drawable.icon_setting_others);
        settingIcons.put("14", R.drawable.icon_setting_others);
        settingIcons.put("15", R.drawable.icon_setting_others);
        settingIcons.put("17", R.drawable.icon_setting_others);
        settingIcons.put("19", R.drawable.icon_setting_door);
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
        settingIcons.put("50", R.drawable.icon_setting_door);
        settingIcons.put("5C", R.drawable.icon_setting_pir);
        settingIcons.put("06", R.drawable.icon_homearm_entry_delay_setting_vibration_sensor);
        settingIcons.put("CC", R.drawable.icon_homearm_entry_delay_setting_vibration_sensor);
        settingIcons.put("31", R.drawable.icon_setting_others);
        settingIcons.put("32", R.drawable.icon_setting_pir);
        settingIcons.put("33", R.drawable.icon_setting_others);

        mainIcons = new ConcurrentHashMap<>();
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
     * Restores the user on first use, or after it was set to null, while holding lock so a
     * concurrent setUser can't interleave; the result is whatever tryToFixUser produced.
     */
    public LoginResponse getUser() {
        synchronized (lock) {
            if (user == null) {
                Logger.i("fix","user null try fix");
                tryToFixUser();
            }


            return user;
        }
    }


    /**
     * Keeps the devices whose product id equals any entry of types, in datas order; a device is
     * added once per matching entry, so a type listed twice adds it twice, and an empty types
     * array gives an empty list.
     */
    public List<DeviceBean> getTuyaDataByType(String[] types, List<DeviceBean> datas) {
        List<DeviceBean> d = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < types.length; j++) {
                if (types[j].equals(datas.get(i).getProductId()))
                    d.add(datas.get(i));
            }
        }
        return d;

    }


    /**
     * Checks only that user_key exists, not that it parses or holds a uid.
     */
    public boolean checkHasUser() {
        Logger.i("fix","checkhasuser");
        if (PreferenceUtils.Exists("user_key")) {
            return true;
        } else
            return false;
    }

    /**
     * Reads the stored user JSON if present and otherwise falls back to LoginResponse.Builder();
     * getUser calls it under lock, but it takes no lock itself.
     */
    public void tryToFixUser() {
        if (PreferenceUtils.Exists("user_key")) {
            user = JSON.parseObject(PreferenceUtils.SGet("user_key"), LoginResponse.class);
            Logger.i("fix","db has user try fix");
        } else {
            Logger.i("fix","db user is empty try fix empty user");
            user = LoginResponse.Builder();
        }
    }

    /**
     * Clears all stored login data when the saved user has an empty uid; a parse failure or a
     * missing result object throws inside the try and is only logged, leaving storage untouched.
     */
    public void tryFixDBUserWhenUserIsEmpty() {
        try {
            if (PreferenceUtils.Exists("user_key")) {
                LoginResponse l = JSON.parseObject(PreferenceUtils.SGet("user_key"), LoginResponse.class);
                if (TextUtils.isEmpty(l.getResult().getUid())) {
                    Logger.i("fix","db user is empty try to clear db");
                    clearDB();
                }
            }
        } catch (Exception e) {
            Logger.log("exception",e.getMessage());

        }
    }

    /**
     * Only replaces the in-memory user; call saveUser to write it to storage.
     */
    public void setUser(LoginResponse user) {
        synchronized (lock) {
            this.user = user;
        }
    }

    /**
     * Returns the device id at the stored current_device index, or an empty string when the index
     * is out of range or any step throws. Example: index 2 with three devices gives the third
     * device's id, and index 3 gives "".
     */
    public String getCurrentDeviceId() {
        String whichDeviceName = "";
        try {
            int currentDevice = PreferenceUtils.Num("current_device");
            if (currentDevice >= 0 && currentDevice < getInstance().getUser()
                    .getResult().getDevice().size()) {
                whichDeviceName = getInstance().getUser()
                        .getResult().getDevice().get(currentDevice)
                        .getDeviceid();
            }
        } catch (Exception e) {

        }
        return whichDeviceName;
    }

    /**
     * The table value is unboxed, so a type with no entry throws NullPointerException.
     */
    public int getMainIconByType(int type) {
        return mainIcons.get(type);
    }

    /**
     * Uses the same index check and empty-string fallback as getCurrentDeviceId, but returns the
     * name.
     */
    public String getCurrentDeviceName() {
        String whichDeviceName = "";
        try {
            int currentDevice = PreferenceUtils.Num("current_device");
            if (currentDevice >= 0 && currentDevice < getInstance().getUser()
                    .getResult().getDevice().size()) {
                whichDeviceName = getInstance().getUser()
                        .getResult().getDevice().get(currentDevice)
                        .getName();
            }
        } catch (Exception e) {

        }
        return whichDeviceName;
    }


    /**
     * Unlike the two getters above, this has no try: an out-of-range index gives null, but a null
     * result or device list throws to the caller.
     */
    public LoginResponse.ResultBean.DeviceBean getCurrentDevice() {
        LoginResponse.ResultBean.DeviceBean bean = null;
        int currentDevice = PreferenceUtils.Num("current_device");
        if (currentDevice >= 0 && currentDevice < getInstance().getUser()
                .getResult().getDevice().size())
            bean = getInstance().getUser()
                    .getResult().getDevice().get(currentDevice);
        return bean;
    }


    /**
     * Removes only the first device with a matching id; breaking right after remove stops the loop
     * from reading shifted indexes. No match leaves the list unchanged, and nothing is saved until
     * saveUser.
     */
    public void deleteDeviceById(String id) {
        for (int i = 0; i < getUser().getResult().getDevice().size(); i++) {
            if (getUser().getResult().getDevice().get(i).getDeviceid().equals(id)) {
                getUser().getResult().getDevice().remove(i);
                break;
            }
        }

    }

    /**
     * Out-of-range indexes, including negatives, are ignored.
     */
    public void deleteDeviceByIndex(int index) {
        if (index < getUser().getResult().getDevice().size() && index >= 0)
            getUser().getResult().getDevice().remove(index);

    }


    /**
     * Renames the first matching device in memory only; persist the change with saveUser.
     */
    public void changeDeviceNameById(String id, String name) {
        for (int i = 0; i < getUser().getResult().getDevice().size(); i++) {
            if (getUser().getResult().getDevice().get(i).getDeviceid().equals(id)) {
                getUser().getResult().getDevice().get(i).setName(name);
                break;
            }
        }

    }


    /**
     * Writes the current user under user_key with SPut, the key that getUser, autoLogin and the
     * fix methods read back.
     */
    public synchronized void saveUser() {
        PreferenceUtils.SPut("user_key", user);
    }


    /**
     * Stores multiDataEntry under multiData; setMultiDataEntry alone doesn't persist it.
     */
    public synchronized void saveMultiData() {

        PreferenceUtils.Put("multiData", multiDataEntry);
    }


    public MultiDataEntry getMultiDataEntry() {
        return multiDataEntry;
    }

    public void setMultiDataEntry(MultiDataEntry multiDataEntry) {
        this.multiDataEntry = multiDataEntry;
    }

    /**
     * Same as autoLogin with an empty tag.
     */
    public void autoLogin(MainActivity activity) {
        autoLogin(activity, "");
    }

    /**
     * Logs in again with the stored user's uid and the stored user_password; LoginCallback gets
     * the parsed response, the tag and the activity. Any exception while parsing or building the
     * request is swallowed, and then no request is sent.
     */
    public void autoLogin(MainActivity activity, String tag) {
        Logger.i("login", "login");
        String json = PreferenceUtils.SGet("user_key");
        try {
            LoginResponse response = JSON.parseObject(json, LoginResponse.class);
            ApiClient.getApi().login(response.getResult().getUid(), PreferenceUtils.SGet("user_password"))
                    .enqueue(new LoginCallback(this, response, tag, activity));
        } catch (Exception e) {
        }
    }

    /**
     * Passes the arguments to registerAccountWithUid in the order password, name, countryCode, and
     * gives all three to the callback as name, countryCode, password.
     */
    public void checkAndLoginTuyaAccount(String name, String countryCode, String password) {

        TuyaUser.getUserInstance().registerAccountWithUid(password, name, countryCode, new TuyaRegisterCallback(this, name, countryCode, password));
    }

    /**
     * Logs out first; the callback receives password, uid and countryCode and runs when the logout
     * reports back.
     */
    public void loginTuya(String uid, String countryCode, String password) {
        TuyaUser.getUserInstance().logout(new LogoutThenLoginCallback(this, password, uid, countryCode));

    }


    /**
     * Picks the request by is_in_main_section: when it is false, the multi-data call for the
     * current device with arguments 10 and 20; when it is true, the home page call. An empty
     * device id is sent as is when no current device is found.
     */
    public void getAllData() {
        if (!PreferenceUtils.Bool("is_in_main_section")) {
            ApiClient.getApi().getMultiDataCall(getCurrentDeviceId(),10,20)
                    .enqueue(new GetAllDataCallback(this));
        }else{
            ApiClient.getApi().getHomePageCall(getCurrentDeviceId())
                    .enqueue(new GetAllDataFallbackCallback(this));
        }

    }

    /**
     * Makes the same choice for an explicit device id, but the results go to the Retry and Refresh
     * callback classes instead.
     */
    public void getAllData(String deviceID) {
        if (!PreferenceUtils.Bool("is_in_main_section")) {
            ApiClient.getApi().getMultiDataCall(deviceID,10,20)
                    .enqueue(new GetAllDataRetryCallback(this));
        }else{
            ApiClient.getApi().getHomePageCall(deviceID)
                    .enqueue(new GetAllDataRefreshCallback(this));
        }


    }


    /**
     * Requests the token for the current device id, which is empty when no valid current device is
     * stored.
     */
    public void getDeviceToken() {


        ApiClient.getApi().getDeviceTokenCall(getCurrentDeviceId())
                .enqueue(new DeviceTokenCallback(this));
    }


    public boolean checkHasKey(String key) {
        return sTypeNames.containsKey(key);
    }

    public String getSType(String key) {
        return (String) sTypeNames.get(key);
    }

    /**
     * Looks up the icon from characters 1–2 of the hex string with no big-ID remapping; an unknown
     * code throws on unboxing, and a string shorter than three characters throws
     * StringIndexOutOfBoundsException.
     */
    public int getIconByID(String id) {
        String idHex = CodecUtils.str64ToHexStr(id);
        String sType = idHex.substring(1, 3);
        return sosIcons.get(sType);
    }

    public String getSTypeByID(String id) {
        String idHex = CodecUtils.str64ToHexStr(id);
        // first hex digit is the big ID, the next two the sType
        String subStr = idHex.substring(1, 3);
        // The first hex digit is parsed as hexadecimal, so A–F give big IDs 10–15.
        int first = Integer.parseInt(idHex.substring(0, 1), 16);
        // Example: hex "830..." gives first 8 and code "30", which is remapped to "07", so the
        // name is "Panic Button"; with first 5 or 6 the same code becomes "05", "Smoke Sensor".
        if (first == 5 && "30".equals(subStr)) {
            subStr = "05";
        } else if (first == 6 && "30".equals(subStr)) {
            subStr = "05";
        } else if (first == 8 && "30".equals(subStr)) {
            subStr = "07";
        } else if (first == 7) {
            subStr = "1B";
        } else if (first == 0 && "80".equals(subStr)) {
            subStr = "1C";
        } else if (first == 4 && "14".equals(subStr)) {
            subStr = "14";
        }
        // A code with no entry returns null.
        return (String) sTypeNames.get(subStr);
    }

    public String getSTypeByType(String type) {
        return (String) sTypeNames.get(type);
    }


    /**
     * True only when the code is "14", the hex is longer than 12 characters and characters 11–12
     * aren't "01".
     */
    public boolean checkIsSiren(String id) {
        boolean isSiren = false;
        String idHex = CodecUtils.str64ToHexStr(id);
        String subStr = idHex.substring(1, 3);
        Logger.i("qr", "sTypeID :" + subStr + " dinID:" + idHex);

        // Example: a 14-character hex string with code "14" and "00" at characters 11–12 gives
        // true; the same string with "01" there, or any 12-character string, gives false.
        if ("14".equals(subStr)) {
            int length = idHex.length();
            if (length <= 12) {
                Logger.i("qr", "<=11");
            } else {
                String hasLight = idHex.substring(11, 13);
                Logger.i("qr", "hasLight:" + hasLight);
                if (hasLight.equals("01")) {
                    isSiren = false;
                } else {
                    isSiren = true;
                }
            }
        } else {
            Logger.i("qr", "false");
        }


        return isSiren;


    }


    /**
     * bigID is compared as decimal text, so big ID ten must be passed as "10", not as the hex
     * digit "A" that getSTypeByID parses. Example: bigID "10" with sType "21" returns the
     * wireless-siren icon stored under "14"; an sType with no entry throws on unboxing.
     */
    public int getIconByBigIDAndSType(String bigID, String sType) {
        int subStr;
        if ("5".equals(bigID) || "6".equals(bigID)) {
            subStr = sosIcons.get("05");
        } else if ("8".equals(bigID)) {
            subStr = sosIcons.get("07");
        } else if ("7".equals(bigID)) {
            subStr = sosIcons.get("1B");
        } else if ("10".equals(bigID) && "17".equals(sType)) {
            // big ID 10: these sTypes borrow the icon of an equivalent sType
            subStr = sosIcons.get("09");
        } else if ("10".equals(bigID) && ("16".equals(sType) || "1C".equals(sType))) {
            subStr = sosIcons.get("0B");
        } else if ("10".equals(bigID) && "18".equals(sType)) {
            subStr = sosIcons.get("0E");
        } else if ("10".equals(bigID) && "19".equals(sType)) {
            subStr = sosIcons.get("06");
        }  else if ("10".equals(bigID) && ("21".equals(sType) || "22".equals(sType))) {
            subStr = sosIcons.get("14");
        } else {
            subStr = sosIcons.get(sType);
        }

        return subStr;
    }

    /**
     * Applies getSTypeByID's remaps to an integer big ID and adds the big ID 10 cases; under 10,
     * codes other than 16, 17, 18, 19 and 1C, such as 21 and 22, fall through to a direct lookup.
     */
    public String getNameByBigIDAndSType(int bigID, String sType) {
        switch (bigID) {
            case 8:
                if ("30".equals(sType)) {
                    sType = "07";
                }
                break;
            case 10:
                if ("17".equals(sType)) {
                    return (String) sTypeNames.get("09");
                } else if (("16".equals(sType) || "1C".equals(sType))) {
                    return (String) sTypeNames.get("0B");
                } else if ("18".equals(sType)) {
                    return (String) sTypeNames.get("0E");
                } else if ("19".equals(sType)) {
                    return (String) sTypeNames.get("06");
                }
                break;
            case 5:
            case 6:
                if ("30".equals(sType)) {
                    sType = "05";
                }
                break;
            case 7:
                sType = "1B";

                break;
        }
        return (String) sTypeNames.get(sType);
    }


    /**
     * bigID 5–8 are remapped, and bigID 10 remaps 16, 18, 21 and 22; other codes look up sType
     * directly.
     */
    public int getRIconByBigIDAndSType(String bigID, String sType) {
        // Unlike getIconByBigIDAndSType, big ID 10 with 17, 19 or 1C is not remapped: 17 gives
        // icon_setting_others, while 19 and 1C already map to icon_setting_door.
        int subStr;
        if ("5".equals(bigID) || "6".equals(bigID)) {
            subStr = settingIcons.get("05");
        } else if ("8".equals(bigID)) {
            subStr = settingIcons.get("07");
        } else if ("7".equals(bigID)) {
            subStr = settingIcons.get("1B");
        } else if ("10".equals(bigID) && "16".equals(sType)) {
            subStr = settingIcons.get("0B");
        } else if ("10".equals(bigID) && "18".equals(sType)) {
            subStr = settingIcons.get("0E");
        } else if ("10".equals(bigID) && ("21".equals(sType) || "22".equals(sType))) {
            subStr = settingIcons.get("14");
        } else {
            subStr = settingIcons.get(sType);
        }

        return subStr;
    }

    /**
     * Direct lookup with no remapping; an unknown sType throws on unboxing.
     */
    public int getIconBySTypeId(String sType) {
        return sosIcons.get(sType);
    }


    /**
     * Deletes the stored login, device, password and widget keys, then sends the widget update
     * broadcast through the application context; the in-memory user and multiDataEntry are left as
     * they are.
     */
    public void clearDB() {
        Logger.d("cleardb", "cleardb");
        PreferenceUtils.Delete("current_device");
        PreferenceUtils.Delete("user_key");
        PreferenceUtils.Delete("user_main_device_list");
        PreferenceUtils.Delete("token");
        PreferenceUtils.Delete("user_password");
        PreferenceUtils.Delete("device_token");
        PreferenceUtils.Delete("app_password");
        PreferenceUtils.Delete("widget_current_device_name");
        PreferenceUtils.Delete("widget_device_token");
        SyvaZoApplication.getAppContext().sendBroadcast(new Intent("com.syvazo.widget.UPDATE_ALL"));

    }


    /**
     * Applies the big ID 10 remaps without needing a big ID, including 21 and 22 to the siren
     * name; a null sType throws NullPointerException.
     */
    public String getASKNameByBSType(String sType) {
        if (sType.equals("16") || sType.equals("1C")) {
            return (String) sTypeNames.get("0B");
        } else if (sType.equals("17")) {
            return (String) sTypeNames.get("09");
        } else if (sType.equals("18")) {
            return (String) sTypeNames.get("0E");
        } else if (sType.equals("19")) {
            return (String) sTypeNames.get("06");
        } else if (sType.equals("21") || sType.equals("22")) {
            return (String) sTypeNames.get("14");
        } else {
            return (String) sTypeNames.get(sType);
        }
    }


    /**
     * True unless AppUtils.VersionComparison returns -1 for firmware against 1.4.1.
     */
    public boolean checkShowPlugin(String firmware) {
        if (AppUtils.VersionComparison(firmware, "1.4.1") != -1) {
            return true;
        }
        return false;
    }

    /**
     * Same test against 1.5.0.
     */
    public boolean checkChangeMessage(String firmware) {
        if (AppUtils.VersionComparison(firmware, "1.5.0") != -1) {
            return true;
        }
        return false;
    }

    /**
     * Sets the crash-report user id, then drops every callback and message queued on handler so
     * nothing posted there earlier runs, and registers uid as the push alias with a callback that
     * gets this cache and uid.
     */
    public void setAlias(String uid) {
        CrashReport.setUserId(uid);
        handler.removeCallbacksAndMessages(null);
        JPushInterface.setAlias(SyvaZoApplication.getAppContext(), uid, new TagAliasRetryCallback(this, uid));
    }


    /**
     * Sends msg to the log endpoint asynchronously; the response goes to
     * StringResponseEmptyCallback.
     */
    public void toAddLog(String msg) {
        ApiClient.getApi().getLogCall(msg)
                .enqueue(new StringResponseEmptyCallback(this));
    }


    public String getWsIp() {
        String ip = "";
        // The socket is secure when the REST base URL is (https → wss, http → ws).
        String scheme = ServerConfig.baseUrl.startsWith("https") ? "wss://" : "ws://";
        if (PreferenceUtils.Exists("apikey")) {
            ip = scheme + PreferenceUtils.Str("apikey") + "/device/ws/v2/YOUR_REGISTER_API_KEY";
        } else {
            String hostIp = SyvaZoApplication.getHttpdns().getIpByHostAsync(ServerConfig.host);
            if (hostIp != null) {
                ip = scheme + hostIp + "/device/ws/v2/YOUR_REGISTER_API_KEY";
            } else {
                ip = scheme + ServerConfig.host + "/device/ws/v2/YOUR_REGISTER_API_KEY";
            }
        }
        return ip;
    }

    /**
     * Copies every item into a new list in the same order.
     */
    public ArrayList<TuyaItem> filterData(ArrayList<TuyaItem> models){

        ArrayList<TuyaItem> trueModels = new ArrayList<>();
        PreferenceUtils.Str(getCurrentDeviceId());
        for (int i = 0; i < models.size(); i++) {

              trueModels.add(models.get(i));
        }
        return trueModels;
    }
}
