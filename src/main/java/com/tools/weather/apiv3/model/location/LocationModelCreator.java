package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for LocationModel, delegating field reading to its Parcel constructor.
 */
final class LocationModelCreator implements Parcelable.Creator<LocationModel> {
    @Override
    public LocationModel createFromParcel(Parcel source) { return new LocationModel(source); }

    /**
     * Entries start as null; the caller fills them.
     */
    @Override
    public LocationModel[] newArray(int size) { return new LocationModel[size]; }
}
