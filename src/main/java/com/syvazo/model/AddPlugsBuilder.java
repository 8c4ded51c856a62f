/*
 * Holds the values needed to add a plug, using chained setters. newInstance returns an empty
 * instance. Each setX stores one value and returns the same object, so calls can be strung
 * together, and the getters read the values back. No method checks or requires any field, and
 * there is no separate build step: the instance itself is what gets passed on.
 */
package com.syvazo.model;

public class AddPlugsBuilder {
    /**
     * These fields are package-private, so classes in this package can read or write them without
     * going through the setters. Every String starts as null and isOffical starts as false.
     */
    String uid;
    String plugid;
    String messageid;
    String deviceToken;
    String plugName;
    String sirenSetting;
    String decodeid;
    String ipcData;
    boolean isOffical;
    String sType;

    public static AddPlugsBuilder newInstance(){
        return new AddPlugsBuilder();
    }

    public String getUid() {
        return uid;
    }

    public AddPlugsBuilder setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getPlugid() {
        return plugid;
    }

    public AddPlugsBuilder setPlugid(String plugid) {
        this.plugid = plugid;
        return this;
    }

    public String getMessageid() {
        return messageid;
    }

    public AddPlugsBuilder setMessageid(String messageid) {
        this.messageid = messageid;
        return this;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public AddPlugsBuilder setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public String getPlugName() {
        return plugName;
    }

    public AddPlugsBuilder setPlugName(String plugName) {
        this.plugName = plugName;
        return this;
    }

    public String getDecodeid() {
        return decodeid;
    }

    public AddPlugsBuilder setDecodeid(String decodeid) {
        this.decodeid = decodeid;
        return this;
    }

    public String getIpcData() {
        return ipcData;
    }

    public AddPlugsBuilder setIpcData(String ipcData) {
        this.ipcData = ipcData;
        return this;
    }

    public String getSirenSetting() {
        return sirenSetting;
    }

    public AddPlugsBuilder setSirenSetting(String sirenSetting) {
        this.sirenSetting = sirenSetting;
        return this;
    }

    public boolean isOffical() {
        return isOffical;
    }

    /**
     * The parameter is named offical, but the field it writes is isOffical, and isOffical() is the
     * getter that reads it back.
     */
    public AddPlugsBuilder setOffical(boolean offical) {
        isOffical = offical;
        return this;
    }

    public String getsType() {
        return sType;
    }

    public AddPlugsBuilder setsType(String sType) {
        this.sType = sType;
        return this;
    }
}
