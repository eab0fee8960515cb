/*
 * Creates HourlyModel instances from a Parcel via the Parcel constructor and allocates HourlyModel
 * arrays of a requested size.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class HourlyModelCreator implements Parcelable.Creator<HourlyModel> {
    @Override
    public HourlyModel createFromParcel(Parcel source) { return new HourlyModel(source); }

    @Override
    public HourlyModel[] newArray(int size) { return new HourlyModel[size]; }
}
