/*
 * Recreates UvIndexModel objects by passing the Parcel to the UvIndexModel Parcel constructor, and
 * returns empty UvIndexModel arrays of the requested size for array reads.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class UvIndexModelCreator implements Parcelable.Creator<UvIndexModel> {

    @Override
    public UvIndexModel createFromParcel(Parcel source) {
        return new UvIndexModel(source);
    }

    @Override
    public UvIndexModel[] newArray(int size) {
        return new UvIndexModel[size];
    }

}
