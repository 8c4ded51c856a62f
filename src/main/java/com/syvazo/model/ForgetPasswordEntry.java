package com.syvazo.model;

/**
 * Reply of a forgotten password request: key identifies the reset, phone is where the code went.
 */
public class ForgetPasswordEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String key;
        private String phone;

        public String getKey() {
            return key;
        }

        public String getPhone() {
            return phone;
        }
    }
}
