/*
 * Parcelable creator that rebuilds a Builder through its Parcel constructor and allocates Builder
 * arrays of the requested length.
 */
package com.syvazo.module.settting.ui;

import android.os.Parcel;
import android.os.Parcelable;

class BuilderCreator implements Parcelable.Creator<Builder> {
    @Override
    public Builder createFromParcel(Parcel parcel) {
        return new Builder(parcel);
    }

    @Override
    public Builder[] newArray(int length) {
        return new Builder[length];
    }
}
