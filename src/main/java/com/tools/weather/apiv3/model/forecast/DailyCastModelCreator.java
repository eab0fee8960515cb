package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for DailyCastModel, delegating field reading to its Parcel constructor.
 */
final class DailyCastModelCreator implements Parcelable.Creator<DailyCastModel> {
    @Override
    public DailyCastModel createFromParcel(Parcel source) { return new DailyCastModel(source); }

    /**
     * Returns an array of the requested length with all elements null.
     */
    @Override
    public DailyCastModel[] newArray(int size) { return new DailyCastModel[size]; }
}
