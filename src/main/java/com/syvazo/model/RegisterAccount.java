package com.syvazo.model;

/**
 * Reply of registering an account.
 */
public class RegisterAccount extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String password;
        private String token;

        public String getPassword() {
            return password;
        }

        public String getToken() {
            return token;
        }
    }
}
