package com.syvazo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a login: the account (uid, token, contact data) and the alarm hosts it may use. The
 * same shape is cached as JSON under "user_key" and read back with fastjson, so each field has a
 * getter and a setter.
 */
public class LoginResponse extends BaseHttpEntry {

    /**
     * Result : {"uid":"u1","token":"t1","mail":"","phone":"","photo":"","isbind":false,
     *           "device":[{"deviceid":"d1","name":"Home","permission":30,"time":1500000000000}]}
     */

    private ResultBean Result;

    /**
     * The account used while nobody is logged in: a Result with no uid and no devices, so the
     * callers that read getResult().getUid() or getResult().getDevice() get empty values.
     */
    public static LoginResponse Builder() {
        LoginResponse response = new LoginResponse();
        ResultBean result = new ResultBean();
        result.setDevice(new ArrayList<ResultBean.DeviceBean>());
        response.setResult(result);
        return response;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String uid;
        private String token;
        private String mail;
        private String phone;
        private String photo;
        private boolean isbind;
        private List<DeviceBean> device;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public boolean isIsbind() {
            return isbind;
        }

        public void setIsbind(boolean isbind) {
            this.isbind = isbind;
        }

        public List<DeviceBean> getDevice() {
            return device;
        }

        public void setDevice(List<DeviceBean> device) {
            this.device = device;
        }

        /**
         * One alarm host of the account. permission is the account's role on it (30 = admin).
         */
        public static class DeviceBean {

            private String deviceid;
            private String name;
            private int permission;
            private long time;

            public String getDeviceid() {
                return deviceid;
            }

            public void setDeviceid(String deviceid) {
                this.deviceid = deviceid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPermission() {
                return permission;
            }

            public void setPermission(int permission) {
                this.permission = permission;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
