package com.syvazo.model;

/**
 * Reply of binding an account: the account's new uid and token.
 */
public class ModifyUidPassword extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String uid;
        private String token;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }
    }
}
