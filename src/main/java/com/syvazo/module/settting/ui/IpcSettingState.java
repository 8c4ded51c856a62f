/*
 * Mutable holder for an IP camera's setting values: connection flag, user id, flip flags,
 * callback, alarm parameters, QR text, Wi-Fi text, device ID, password, key and name. Each setter
 * stores its argument unchecked and returns this, so calls chain, e.g. new
 * IpcSettingState().setDevID(id).setPwd(pwd).setConnect(true). Unset fields keep Java defaults:
 * false, 0 or null.
 */
package com.syvazo.module.settting.ui;

import org.json.JSONObject;

public class IpcSettingState {
    /**
     * The same JSONObject reference is stored and returned, so edits a caller makes through it are
     * seen by everyone holding this state.
     */
    private JSONObject alarmParamJSONObject;
    private IpcSettingListener callBack;
    private boolean connect;
    private String devID;
    private boolean horizontalFlip;
    /**
     * Read and written through getmKey and setmKey rather than getKey/setKey.
     */
    private String key;
    /**
     * Exposed as getUserid and setUserid without the m prefix.
     */
    private long mUserid;
    private String name;
    private String pwd;
    private String readQRcodeImageStr;
    private boolean verticalFlip;
    private String wifi;

    public boolean isConnect() {
        return this.connect;
    }

    public IpcSettingState setConnect(boolean connect) {
        this.connect = connect;
        return this;
    }

    public long getUserid() {
        return this.mUserid;
    }

    public IpcSettingState setUserid(long mUserid) {
        this.mUserid = mUserid;
        return this;
    }

    public boolean isHorizontalFlip() {
        return this.horizontalFlip;
    }

    public IpcSettingState setHorizontalFlip(boolean horizontalFlip) {
        this.horizontalFlip = horizontalFlip;
        return this;
    }

    public boolean isVerticalFlip() {
        return this.verticalFlip;
    }

    public IpcSettingState setVerticalFlip(boolean verticalFlip) {
        this.verticalFlip = verticalFlip;
        return this;
    }

    public IpcSettingListener getCallBack() {
        return this.callBack;
    }

    public IpcSettingState setCallBack(IpcSettingListener callBack) {
        this.callBack = callBack;
        return this;
    }

    public JSONObject getAlarmParamJSONObject() {
        return this.alarmParamJSONObject;
    }

    public IpcSettingState setAlarmParamJSONObject(JSONObject alarmParamJSONObject) {
        this.alarmParamJSONObject = alarmParamJSONObject;
        return this;
    }

    public String getReadQRcodeImageStr() {
        return this.readQRcodeImageStr;
    }

    public IpcSettingState setReadQRcodeImageStr(String readQRcodeImageStr) {
        this.readQRcodeImageStr = readQRcodeImageStr;
        return this;
    }

    public String getWifi() {
        return this.wifi;
    }

    public IpcSettingState setWifi(String wifi) {
        this.wifi = wifi;
        return this;
    }

    public String getDevID() {
        return this.devID;
    }

    public IpcSettingState setDevID(String devID) {
        this.devID = devID;
        return this;
    }

    public String getPwd() {
        return this.pwd;
    }

    public IpcSettingState setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    public String getmKey() {
        return this.key;
    }

    public IpcSettingState setmKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public IpcSettingState setName(String name) {
        this.name = name;
        return this;
    }
}
