package com.syvazo.model;

/**
 * Reply carrying the token of the current host.
 */
public class DeviceTokenEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
