/*
 * Parcel factory for LocalModel.Country, reached through its CREATOR field; newArray only
 * allocates slots, each starting as null.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CountryCreator implements Parcelable.Creator<LocalModel.Country> {
    @Override
    public LocalModel.Country createFromParcel(Parcel in) {
        return new LocalModel.Country(in);
    }

    @Override
    public LocalModel.Country[] newArray(int size) {
        return new LocalModel.Country[size];
    }
}
