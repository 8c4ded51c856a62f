/*
 * Describes one IP camera: identity and credentials, capability flags, HiChip display, motion and
 * alarm parameters, and optionally a live MyCamera connection. Setters return this so values can
 * be chained, starting from creater(). Connection status comes from the attached MyCamera when
 * there is one and falls back to the stored statue otherwise, and isConnect builds on that status.
 * On deserialization the transient JSON fields are not restored: wifiArray is recreated empty and
 * the two JSON objects stay null.
 */
package com.syvazo.model;

import com.syvazo.player.MyCamera;
import com.hichip.content.HiChipDefines;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class IPCData implements Serializable {

    /**
     * Values for ipc_type; isConnect treats type 0 (HSL) differently from all other types.
     */
    public static final int HSL = 0;
    public static final int XIAOHEI = 1;

    /**
     * Status codes; ONLINE (1) is the value isConnect checks for type 0 cameras.
     */
    public static final int CONNECTTING = 2;
    public static final int ONLINE = 1;
    public static final int OFFLINE = 0;
    public static final int WRONG_PASSWORD = 3;

    public static IPCData creater() {
        return new IPCData();
    }

    private String snapshot;
    private String name;
    private String key;
    private String description;
    private String id;
    /**
     * Capabilities default to enabled until a setter clears them.
     */
    private boolean isCanMove = true;
    private boolean isCanTalk = true;
    private boolean isCanListen = true;


    private int ipc_type;

    private int statue;

    private HiChipDefines.HI_P2P_S_DISPLAY displayParma;
    private boolean horizontalFlip;
    private boolean verticalFlip;
    private MyCamera myCamera;
    /**
     * Transient, so after readObject this field and camParamJSONObject are null until set again.
     */
    private transient JSONObject alarmParamJSONObject;
    private transient JSONObject camParamJSONObject;
    /**
     * Starts empty so getWifiArray does not return null on a fresh instance.
     */
    private transient JSONArray wifiArray = new JSONArray();
    private String devId;
    private String pwd;
    private long mUserid;
    private String readQRcodeImageStr;
    private HiChipDefines.HI_P2P_S_MD_PARAM mdparam;
    private HiChipDefines.HI_P2P_S_ALARM_PARAM alarmParam;

    public String getSnapshot() {
        return snapshot;
    }

    public IPCData setSnapshot(String snapshot) {
        this.snapshot = snapshot;
        return this;
    }

    public String getName() {
        return name;
    }

    public IPCData setName(String name) {
        this.name = name;
        return this;
    }

    public String getKey() {
        return key;
    }

    public IPCData setKey(String key) {
        this.key = key;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public IPCData setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getId() {
        return id;
    }

    public IPCData setId(String id) {
        this.id = id;
        return this;
    }

    public boolean isCanMove() {
        return isCanMove;
    }

    public IPCData setCanMove(boolean canMove) {
        isCanMove = canMove;
        return this;
    }

    public boolean isCanTalk() {
        return isCanTalk;
    }

    public IPCData setCanTalk(boolean canTalk) {
        isCanTalk = canTalk;
        return this;
    }

    public boolean isCanListen() {
        return isCanListen;
    }

    public IPCData setCanListen(boolean canListen) {
        isCanListen = canListen;
        return this;
    }

    public MyCamera getCamera() {
        return myCamera;
    }

    public IPCData setCamera(MyCamera camera) {
        this.myCamera = camera;
        return this;
    }

    public int getIpcType() {
        return ipc_type;
    }

    public IPCData setIpcType(int ipcType) {
        this.ipc_type = ipcType;
        return this;
    }


    /**
     * An attached MyCamera takes precedence: its getConnectState() is returned and the stored
     * statue is ignored. setStatue therefore only has an effect while no camera is attached.
     */
    public int getStatue() {
        if (myCamera != null) {
            return myCamera.getConnectState();
        }
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public HiChipDefines.HI_P2P_S_DISPLAY getDisplayParma() {
        return displayParma;
    }

    public IPCData setDisplayParma(HiChipDefines.HI_P2P_S_DISPLAY displayParma) {
        this.displayParma = displayParma;
        return this;
    }

    public boolean isHorizontalFlip() {
        return horizontalFlip;
    }

    public IPCData setHorizontalFlip(boolean horizontalFlip) {
        this.horizontalFlip = horizontalFlip;
        return this;
    }

    public boolean isVerticalFlip() {
        return verticalFlip;
    }

    public IPCData setVerticalFlip(boolean verticalFlip) {
        this.verticalFlip = verticalFlip;
        return this;
    }

    public JSONObject getAlarmParamJSONObject() {
        return alarmParamJSONObject;
    }

    public IPCData setAlarmParamJSONObject(JSONObject alarmParamJSONObject) {
        this.alarmParamJSONObject = alarmParamJSONObject;
        return this;
    }

    public JSONObject getCamParamJSONObject() {
        return camParamJSONObject;
    }

    public IPCData setCamParamJSONObject(JSONObject camParamJSONObject) {
        this.camParamJSONObject = camParamJSONObject;
        return this;
    }

    public JSONArray getWifiArray() {
        return wifiArray;
    }

    public IPCData setWifiArray(JSONArray wifiArray) {
        this.wifiArray = wifiArray;
        return this;
    }

    public String getDevId() {
        return devId;
    }

    public IPCData setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public String getPwd() {
        return pwd;
    }

    public IPCData setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    public long getUserid() {
        return mUserid;
    }

    public IPCData setUserid(long userid) {
        mUserid = userid;
        return this;
    }

    public String getReadQRcodeImageStr() {
        return readQRcodeImageStr;
    }

    public IPCData setReadQRcodeImageStr(String readQRcodeImageStr) {
        this.readQRcodeImageStr = readQRcodeImageStr;
        return this;
    }

    public HiChipDefines.HI_P2P_S_MD_PARAM getMdparam() {
        return mdparam;
    }

    public IPCData setMdparam(HiChipDefines.HI_P2P_S_MD_PARAM mdparam) {
        this.mdparam = mdparam;
        return this;
    }

    public HiChipDefines.HI_P2P_S_ALARM_PARAM getAlarmParam() {
        return alarmParam;
    }

    public IPCData setAlarmParam(HiChipDefines.HI_P2P_S_ALARM_PARAM alarmParam) {
        this.alarmParam = alarmParam;
        return this;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Field initializers do not run during deserialization, so without this the transient
        // wifiArray would be null; earlier contents are not kept.
        wifiArray = new JSONArray();
    }

    public boolean isConnect() {
        // Type 0 (HSL) counts as connected at status 1 (ONLINE), and every other type only at
        // status 4. For example, ipc_type 1 with status 1 gives false, while ipc_type 1 with
        // status 4 gives true.
        if (getIpcType() == 0) {
            return getStatue() == 1;
        } else {
            return getStatue() == 4;
        }

    }
}
