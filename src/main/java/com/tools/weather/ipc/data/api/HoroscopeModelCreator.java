/*
 * Recreates HoroscopeModel objects by passing the Parcel to the HoroscopeModel Parcel constructor,
 * and returns empty HoroscopeModel arrays of the requested size for array reads.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class HoroscopeModelCreator implements Parcelable.Creator<HoroscopeModel> {

    @Override
    public HoroscopeModel createFromParcel(Parcel source) {
        return new HoroscopeModel(source);
    }

    @Override
    public HoroscopeModel[] newArray(int size) {
        return new HoroscopeModel[size];
    }

}
