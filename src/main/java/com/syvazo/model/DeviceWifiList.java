/*
 * Holds a device online response that adds a Cmd string and a Result to BaseHttpEntry's fields.
 * The Result holds a token, an online flag and a Wi-Fi list. Both this class and ResultBean
 * implement Serializable. BaseHttpEntry itself does not, so Java serialization saves only Cmd and
 * Result. On reading, the inherited fields are rebuilt by BaseHttpEntry's no-argument constructor
 * and come back as their defaults.
 */
package com.syvazo.model;

import java.io.Serializable;
import java.util.List;

public class DeviceWifiList extends BaseHttpEntry implements Serializable {
    /**
     * Cmd : online
     * Result : {"wifi_list":[{"wifi_ssid":"<ssid>","wifi_quality":"62%","wifi_quality_update_time":1469699426237}],"token":"<token>","online_status":false}
     * ErrorMessage : DEVICE_TIMEOUT
     * Action : /api/v3/mobile/onlineCmd
     * Status : 3
     * MessageId : EY43
     */

    private String Cmd;
    private ResultBean Result;

    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String Cmd) {
        this.Cmd = Cmd;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean implements Serializable {
        /**
         * wifi_list : [{"wifi_ssid":"<ssid>","wifi_quality":"62%","wifi_quality_update_time":1469699426237}]
         * token : <token>
         * online_status : false
         */

        private String token;
        private boolean online_status;
        /**
         * The element type is left open as List<?>, so callers must cast the items they read.
         * Serialization succeeds only if the list and its elements are also serializable.
         */
        private List<?> wifi_list;

        public boolean isOnline_status() {
            return online_status;
        }

        public void setOnline_status(boolean online_status) {
            this.online_status = online_status;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public List<?> getWifi_list() {
            return wifi_list;
        }

        public void setWifi_list(List<?> wifi_list) {
            this.wifi_list = wifi_list;
        }
    }
}
