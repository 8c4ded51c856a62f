package com.syvazo.model;

/**
 * Reply of adding an alarm host. An empty uid means the host was added to the logged-in account;
 * otherwise uid and password are an account to log in with before the host is added.
 */
public class AddDeviceEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String uid;
        private String password;
        private String deviceid;
        private String devicename;

        public String getUid() {
            return uid;
        }

        public String getPassword() {
            return password;
        }

        public String getDeviceid() {
            return deviceid;
        }

        public String getDevicename() {
            return devicename;
        }
    }
}
