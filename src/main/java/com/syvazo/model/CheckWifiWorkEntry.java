package com.syvazo.model;

/**
 * Reply of the check that a newly configured host is online: the account it belongs to (the same
 * shape as a login's Result) and the host itself.
 */
public class CheckWifiWorkEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private LoginResponse.ResultBean user;
        private DeviceBean device;

        public LoginResponse.ResultBean getUser() {
            return user;
        }

        public DeviceBean getDevice() {
            return device;
        }

        public static class DeviceBean {

            private String deviceid;
            private String device_token;
            private boolean haspasswordset;

            public String getDeviceid() {
                return deviceid;
            }

            public String getDevice_token() {
                return device_token;
            }

            public boolean isHaspasswordset() {
                return haspasswordset;
            }
        }
    }
}
