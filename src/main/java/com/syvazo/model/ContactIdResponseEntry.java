package com.syvazo.model;

/**
 * The host's Contact ID reporting setting: its code, the number it reports to, and whether it is
 * on.
 */
public class ContactIdResponseEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String contactidcode;
        private String countrycode;
        private String phone;
        private boolean enable;

        public String getContactidcode() {
            return contactidcode;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isEnable() {
            return enable;
        }
    }
}
