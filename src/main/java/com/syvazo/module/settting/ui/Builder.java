/*
 * Carries the display state of one entry as a Parcelable value: text fields such as id, name,
 * type, message id and data, a message index, siren data and a set of boolean flags. Every setter
 * returns this, so calls can be chained. The no-arg constructor leaves strings null, flags false
 * and the index 0. writeToParcel and the Parcel constructor move the fields in one fixed sequence,
 * and CREATOR uses that constructor to rebuild instances on the receiving side.
 */
package com.syvazo.module.settting.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Builder implements Parcelable {
    private String                 id;
    private boolean                isOffical;
    private boolean                isShowwave;
    private String                 name;
    private boolean                isAdd;
    private boolean                isShowDelete;
    private String                 Messageid;
    /**
     * Always held as text. getData returns that string, never a JSONObject, whichever setData
     * overload filled it.
     */
    private String                 data;
    private String                 type;
    private int                    messageIndex;
    private boolean                isShowAp;
    private boolean                isLowPower;
    private boolean                isOffline;
    private String                 sirenData;
    private boolean                isShowMoreSetting;
    private boolean                isShowSiren;
    private boolean                isShowSirenTest;


    public String getId() {
        return id;
    }

    public Builder setId(String id) {
        this.id = id;
        return this;
    }

    public boolean isOffical() {
        return isOffical;
    }

    public Builder setOffical(boolean offical) {
        isOffical = offical;
        return this;
    }

    public boolean isShowwave() {
        return isShowwave;
    }

    public Builder setShowwave(boolean showwave) {
        isShowwave = showwave;
        return this;
    }

    public String getName() {
        return name;
    }

    public Builder setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public Builder setAdd(boolean add) {
        isAdd = add;
        return this;
    }

    public boolean isShowAp() {
        return isShowAp;
    }

    public Builder setShowAp(boolean showAp) {
        isShowAp = showAp;
        return this;
    }

    public String getMessageid() {
        return Messageid;
    }

    public Builder setMessageid(String messageid) {
        Messageid = messageid;
        return this;
    }

    public String getData() {
        return data;
    }

    /**
     * Serialises the object with toString() at call time, so later edits to that JSONObject are
     * not seen here. A null argument throws NullPointerException, unlike the String overload.
     */
    public Builder setData(JSONObject data) {
        this.data = data.toString();
        return this;
    }

    public String getType() {
        return type;
    }

    public Builder setType(String type) {
        this.type = type;
        return this;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public Builder setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
        return this;
    }

    public int getMessageIndex() {
        return messageIndex;
    }

    public Builder setMessageIndex(int messageIndex) {
        this.messageIndex = messageIndex;
        return this;
    }

    public boolean isLowPower() {
        return isLowPower;
    }

    public Builder setLowPower(boolean lowPower) {
        isLowPower = lowPower;
        return this;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public Builder setOffline(boolean offline) {
        isOffline = offline;
        return this;
    }

    public String getSirenData() {
        return sirenData;
    }

    public Builder setSirenData(String sirenData) {
        this.sirenData = sirenData;
        return this;
    }

    /**
     * This overload stores the string as given, including null.
     */
    public Builder setData(String data) {
        this.data = data;
        return this;
    }

    public boolean isShowMoreSetting() {
        return isShowMoreSetting;
    }

    public Builder setShowMoreSetting(boolean showMoreSetting) {
        isShowMoreSetting = showMoreSetting;
        return this;
    }

    public boolean isShowSiren() {
        return isShowSiren;
    }

    public Builder setShowSiren(boolean showSiren) {
        isShowSiren = showSiren;
        return this;
    }

    public boolean isShowSirenTest() {
        return isShowSirenTest;
    }

    public Builder setShowSirenTest(boolean showSirenTest) {
        isShowSirenTest = showSirenTest;
        return this;
    }

    public Builder() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, not the field declaration order, defines the stream. For example,
        // isShowDelete is the second flag written and isShowAp is near the end. The Parcel
        // constructor must read the same types in the same order, so a new field has to be added
        // at matching positions in both methods.
        dest.writeString(this.id);
        // Each boolean goes out as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isOffical ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowwave ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
        dest.writeString(this.Messageid);
        dest.writeString(this.data);
        dest.writeString(this.type);
        dest.writeInt(this.messageIndex);
        dest.writeByte(this.isLowPower ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOffline ? (byte) 1 : (byte) 0);
        dest.writeString(this.sirenData);
        dest.writeByte(this.isShowMoreSetting ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowAp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowSiren ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowSirenTest ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back what writeToParcel wrote, field for field. Any mismatch shifts every later value;
     * swapping two reads, for instance, would put isShowwave's byte into isShowDelete.
     */
    protected Builder(Parcel in) {
        this.id = in.readString();
        // Any nonzero byte reads as true.
        this.isOffical = in.readByte() != 0;
        this.isShowDelete = in.readByte() != 0;
        this.isShowwave = in.readByte() != 0;
        this.name = in.readString();
        this.isAdd = in.readByte() != 0;
        this.Messageid = in.readString();
        this.data = in.readString();
        this.type = in.readString();
        // messageIndex is the only int in the stream, sitting between type and isLowPower.
        this.messageIndex = in.readInt();
        this.isLowPower = in.readByte() != 0;
        this.isOffline = in.readByte() != 0;
        this.sirenData = in.readString();
        this.isShowMoreSetting = in.readByte() != 0;
        this.isShowAp = in.readByte() != 0;
        this.isShowSiren = in.readByte() != 0;
        this.isShowSirenTest = in.readByte() != 0;
    }

    /**
     * The Parcelable contract requires this static field, which Android looks up by the name
     * CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
        @Override
        public Builder createFromParcel(Parcel source) {
            return new Builder(source);
        }

        @Override
        public Builder[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Builder[size];
        }
    };
}
