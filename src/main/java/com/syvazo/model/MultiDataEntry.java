package com.syvazo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything the main screen shows about the current alarm host, fetched in one call: its state,
 * settings, accessory counts, recent events and pings, and the account's permission on it. The
 * whole entry is cached as JSON under "multiData" and read back with fastjson, so each field has
 * a getter and a setter even where the app itself reads or writes only one of them.
 */
public class MultiDataEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * permission is the account's role on the host (10 guest, 20 user, 30 admin); armstate 0
     * armed, 1 home armed, 2 disarmed. The accessory counts (security_accessories through
     * third_party_accessory) are kept in step by the settings screens. nettype 0 is the wired
     * LAN, 1 Wi-Fi; sim and simstatus describe the SIM card; ipaddr and ssid are the host's
     * address and network on the LAN.
     */
    public static class ResultBean {

        private String devicetoken;
        private int permission;
        private int armstate;
        private List<EventlistBean> eventlist;
        private List<PingBean> ping;
        private List<SmartplugdataBean> smartplugdata;
        private AdvancedSettingBean advanced_setting;
        private MemberSettingBean member_setting;
        private TuyaBean tuya;
        private int security_accessories;
        private int doorwin;
        private int doorbell;
        private int ipc_camera;
        private int smart_plug;
        private int wireless_siren;
        private int rc_keypad;
        private int third_party_accessory;
        private String ipaddr;
        private String ssid;
        private String timezone;
        private int sim;
        private boolean simstatus;
        private int nettype;
        private int batterylevel;
        private boolean ischarge;
        private boolean sosalarm;
        private boolean knock_over_to_sos;
        private boolean hasdevicetextset;
        private boolean hashomearmset;
        private boolean hassostextset;
        private boolean updatemode;

        public String getDevicetoken() {
            return devicetoken;
        }

        public void setDevicetoken(String devicetoken) {
            this.devicetoken = devicetoken;
        }

        public int getPermission() {
            return permission;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        public int getArmstate() {
            return armstate;
        }

        public void setArmstate(int armstate) {
            this.armstate = armstate;
        }

        public List<EventlistBean> getEventlist() {
            return eventlist;
        }

        public void setEventlist(List<EventlistBean> eventlist) {
            this.eventlist = eventlist;
        }

        public List<PingBean> getPing() {
            return ping;
        }

        public void setPing(List<PingBean> ping) {
            this.ping = ping;
        }

        public List<SmartplugdataBean> getSmartplugdata() {
            return smartplugdata;
        }

        public void setSmartplugdata(List<SmartplugdataBean> smartplugdata) {
            this.smartplugdata = smartplugdata;
        }

        public AdvancedSettingBean getAdvanced_setting() {
            return advanced_setting;
        }

        public void setAdvanced_setting(AdvancedSettingBean advanced_setting) {
            this.advanced_setting = advanced_setting;
        }

        public MemberSettingBean getMember_setting() {
            return member_setting;
        }

        public void setMember_setting(MemberSettingBean member_setting) {
            this.member_setting = member_setting;
        }

        public TuyaBean getTuya() {
            return tuya;
        }

        public void setTuya(TuyaBean tuya) {
            this.tuya = tuya;
        }

        public int getSecurity_accessories() {
            return security_accessories;
        }

        public void setSecurity_accessories(int security_accessories) {
            this.security_accessories = security_accessories;
        }

        public int getDoorwin() {
            return doorwin;
        }

        public void setDoorwin(int doorwin) {
            this.doorwin = doorwin;
        }

        public int getDoorbell() {
            return doorbell;
        }

        public void setDoorbell(int doorbell) {
            this.doorbell = doorbell;
        }

        public int getIpc_camera() {
            return ipc_camera;
        }

        public void setIpc_camera(int ipc_camera) {
            this.ipc_camera = ipc_camera;
        }

        public int getSmart_plug() {
            return smart_plug;
        }

        public void setSmart_plug(int smart_plug) {
            this.smart_plug = smart_plug;
        }

        public int getWireless_siren() {
            return wireless_siren;
        }

        public void setWireless_siren(int wireless_siren) {
            this.wireless_siren = wireless_siren;
        }

        public int getRc_keypad() {
            return rc_keypad;
        }

        public void setRc_keypad(int rc_keypad) {
            this.rc_keypad = rc_keypad;
        }

        public int getThird_party_accessory() {
            return third_party_accessory;
        }

        public void setThird_party_accessory(int third_party_accessory) {
            this.third_party_accessory = third_party_accessory;
        }

        public String getIpaddr() {
            return ipaddr;
        }

        public void setIpaddr(String ipaddr) {
            this.ipaddr = ipaddr;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public int getSim() {
            return sim;
        }

        public void setSim(int sim) {
            this.sim = sim;
        }

        public boolean isSimstatus() {
            return simstatus;
        }

        public void setSimstatus(boolean simstatus) {
            this.simstatus = simstatus;
        }

        public int getNettype() {
            return nettype;
        }

        public void setNettype(int nettype) {
            this.nettype = nettype;
        }

        public int getBatterylevel() {
            return batterylevel;
        }

        public void setBatterylevel(int batterylevel) {
            this.batterylevel = batterylevel;
        }

        public boolean isIscharge() {
            return ischarge;
        }

        public void setIscharge(boolean ischarge) {
            this.ischarge = ischarge;
        }

        public boolean isSosalarm() {
            return sosalarm;
        }

        public void setSosalarm(boolean sosalarm) {
            this.sosalarm = sosalarm;
        }

        public boolean isKnock_over_to_sos() {
            return knock_over_to_sos;
        }

        public void setKnock_over_to_sos(boolean knock_over_to_sos) {
            this.knock_over_to_sos = knock_over_to_sos;
        }

        public boolean isHasdevicetextset() {
            return hasdevicetextset;
        }

        public void setHasdevicetextset(boolean hasdevicetextset) {
            this.hasdevicetextset = hasdevicetextset;
        }

        public boolean isHashomearmset() {
            return hashomearmset;
        }

        public void setHashomearmset(boolean hashomearmset) {
            this.hashomearmset = hashomearmset;
        }

        public boolean isHassostextset() {
            return hassostextset;
        }

        public void setHassostextset(boolean hassostextset) {
            this.hassostextset = hassostextset;
        }

        public boolean isupdatemode() {
            return updatemode;
        }

        public void setUpdatemode(boolean updatemode) {
            this.updatemode = updatemode;
        }

        /**
         * Appends a smart plug entry built from these values, creating the list when there is
         * none yet.
         */
        public void addSmartPlugdata(String id, String name, boolean enable, long time) {
            SmartplugdataBean bean = new SmartplugdataBean();
            bean.setId(id);
            bean.setName(name);
            bean.setEnable(enable);
            bean.setTime(time);
            if (smartplugdata == null) {
                smartplugdata = new ArrayList<>();
            }
            smartplugdata.add(bean);
        }

        /**
         * One entry of the event list. time is in nanoseconds. result is 1 when the command was
         * acknowledged and 2 while it waits. cmdType is not sent: the callers fill it with the
         * readable name of cmdname. category, subcategory and pluginid name the accessory that
         * caused the event; data holds the details of some commands (UP_POWER, UPDATE_AUTH).
         */
        public static class EventlistBean {

            private String messageid;
            private String cmdname;
            private String cmdType;
            private String type;
            private long time;
            private int duration;
            private int result;
            private String user;
            private String photo;
            private int category;
            private String subcategory;
            private String pluginid;
            private DataBean data;

            public String getMessageid() {
                return messageid;
            }

            public void setMessageid(String messageid) {
                this.messageid = messageid;
            }

            public String getCmdname() {
                return cmdname;
            }

            public void setCmdname(String cmdname) {
                this.cmdname = cmdname;
            }

            public String getCmdType() {
                return cmdType;
            }

            public void setCmdType(String cmdType) {
                this.cmdType = cmdType;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public String getUser() {
                return user;
            }

            public void setUser(String user) {
                this.user = user;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getSubcategory() {
                return subcategory;
            }

            public void setSubcategory(String subcategory) {
                this.subcategory = subcategory;
            }

            public String getPluginid() {
                return pluginid;
            }

            public void setPluginid(String pluginid) {
                this.pluginid = pluginid;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {

                private boolean powerstatus;
                private String uid;
                private int oldpermission;
                private int newpermission;

                public boolean isPowerstatus() {
                    return powerstatus;
                }

                public void setPowerstatus(boolean powerstatus) {
                    this.powerstatus = powerstatus;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public int getOldpermission() {
                    return oldpermission;
                }

                public void setOldpermission(int oldpermission) {
                    this.oldpermission = oldpermission;
                }

                public int getNewpermission() {
                    return newpermission;
                }

                public void setNewpermission(int newpermission) {
                    this.newpermission = newpermission;
                }
            }
        }

        /**
         * One ping of the host: when, and how long it took in nanoseconds.
         */
        public static class PingBean {

            private long pingtime;
            private long pingduration;

            public long getPingtime() {
                return pingtime;
            }

            public void setPingtime(long pingtime) {
                this.pingtime = pingtime;
            }

            public long getPingduration() {
                return pingduration;
            }

            public void setPingduration(long pingduration) {
                this.pingduration = pingduration;
            }
        }

        /**
         * One smart plug and whether it is switched on.
         */
        public static class SmartplugdataBean {

            private String id;
            private String name;
            private boolean enable;
            private long time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        /**
         * Entry and exit delays in seconds, and the host's "hardware/firmware" version text.
         */
        public static class AdvancedSettingBean {

            private int entrydelay;
            private int exitdelay;
            private String currenthardwareversion;

            public int getEntrydelay() {
                return entrydelay;
            }

            public void setEntrydelay(int entrydelay) {
                this.entrydelay = entrydelay;
            }

            public int getExitdelay() {
                return exitdelay;
            }

            public void setExitdelay(int exitdelay) {
                this.exitdelay = exitdelay;
            }

            public String getCurrenthardwareversion() {
                return currenthardwareversion;
            }

            public void setCurrenthardwareversion(String currenthardwareversion) {
                this.currenthardwareversion = currenthardwareversion;
            }
        }

        /**
         * How many members the host has, and the first few of them (name and photo).
         */
        public static class MemberSettingBean {

            private int member_total;
            private List<MemberInfoBean> member_info;

            public int getMember_total() {
                return member_total;
            }

            public void setMember_total(int member_total) {
                this.member_total = member_total;
            }

            public List<MemberInfoBean> getMember_info() {
                return member_info;
            }

            public void setMember_info(List<MemberInfoBean> member_info) {
                this.member_info = member_info;
            }

            public static class MemberInfoBean {

                private String name;
                private String photo;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }
            }
        }

        /**
         * The Tuya account tied to the host; no passwd means there is none yet.
         */
        public static class TuyaBean {

            private String username;
            private String passwd;
            private String countrycode;
            private String uid;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPasswd() {
                return passwd;
            }

            public void setPasswd(String passwd) {
                this.passwd = passwd;
            }

            public String getCountrycode() {
                return countrycode;
            }

            public void setCountrycode(String countrycode) {
                this.countrycode = countrycode;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }

}
