package com.syvazo.model;

import java.util.List;

/**
 * The contacts of a host: devicecontacts are the member accounts, usercontacts the phone numbers
 * added by hand.
 */
public class ContactsDataV2 extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<ContactItem> devicecontacts;
        private List<ContactItem> usercontacts;

        public List<ContactItem> getDevicecontacts() {
            return devicecontacts;
        }

        public List<ContactItem> getUsercontacts() {
            return usercontacts;
        }
    }
}
