/*
 * Rebuilds ForecastModel instances from a Parcel via its Parcel constructor; newArray returns an
 * array of nulls of the requested size.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ForecastModelCreator implements Parcelable.Creator<ForecastModel> {
    @Override
    public ForecastModel createFromParcel(Parcel in) {
        return new ForecastModel(in);
    }

    @Override
    public ForecastModel[] newArray(int size) {
        return new ForecastModel[size];
    }
}
