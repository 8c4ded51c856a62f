/*
 * Holds one command as three strings (an id, a URL parameter and a value) and lets it travel
 * through an Android Parcel, with the creator rebuilding it through the package-private Parcel
 * constructor.
 */
package com.google.android.gms.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class Command implements Parcelable {
    public static final Creator<Command> CREATOR = new CommandCreator();
    private String id;
    private String urlParam;
    private String value;

    public Command(String id, String urlParam, String value) {
        this.id = id;
        this.urlParam = urlParam;
        this.value = value;
    }

    public String getId() {
        return this.id;
    }

    public String getUrlParam() {
        return this.urlParam;
    }

    public String getValue() {
        return this.value;
    }

    public Command() {

    }

    Command(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The strings are written in the same order that readFromParcel reads them, and changing
        // one order without the other would swap fields on the receiving side.
        parcel.writeString(this.id);
        parcel.writeString(this.urlParam);
        parcel.writeString(this.value);
    }

    private void readFromParcel(Parcel parcel) {
        this.id = parcel.readString();
        this.urlParam = parcel.readString();
        this.value = parcel.readString();
    }
}
