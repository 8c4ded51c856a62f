/*
 * Rebuilds Command objects from a Parcel and allocates typed Command arrays, serving as
 * Command.CREATOR for Android's Parcel machinery.
 */
package com.google.android.gms.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

final class CommandCreator implements Parcelable.Creator<Command> {
    CommandCreator() {
    }

    @Override
    public Command createFromParcel(Parcel readFromParcel) {
        return new Command(readFromParcel);
    }

    @Override
    public Command[] newArray(int size) {
        return new Command[size];
    }
}
