package com.syvazo.model;

/**
 * SOS text message setting: enable the switch, password whether one is set, sms the text.
 */
public class SosMessageEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private boolean enable;
        private boolean password;
        private String sms;

        public boolean isEnable() {
            return enable;
        }

        public boolean isPassword() {
            return password;
        }

        public String getSms() {
            return sms;
        }
    }
}
