/*
 * Recreates WeatherDailyModel objects by passing the Parcel to the WeatherDailyModel Parcel
 * constructor, and returns empty WeatherDailyModel arrays of the requested size whenever arrays
 * are read.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherDailyModelCreator implements Parcelable.Creator<WeatherDailyModel> {

    @Override
    public WeatherDailyModel createFromParcel(Parcel source) {
        return new WeatherDailyModel(source);
    }

    @Override
    public WeatherDailyModel[] newArray(int size) {
        return new WeatherDailyModel[size];
    }

}
