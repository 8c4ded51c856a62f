/* Stand-in for the Tuya cloud SDK (not served by any registry): the signed-in cloud account. */
package com.tuya.smart.android.user.bean;

public class User {
    private final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
