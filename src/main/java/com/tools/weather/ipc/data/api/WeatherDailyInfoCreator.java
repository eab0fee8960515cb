/*
 * Rebuilds WeatherDailyModel.WeatherDailyInfo objects from a Parcel by calling the nested class's
 * Parcel constructor, and allocates WeatherDailyInfo arrays of the requested size whenever a
 * Parcel reads an array of them.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherDailyInfoCreator implements Parcelable.Creator<WeatherDailyModel.WeatherDailyInfo> {

    @Override
    public WeatherDailyModel.WeatherDailyInfo createFromParcel(Parcel source) {
        return new WeatherDailyModel.WeatherDailyInfo(source);
    }

    @Override
    public WeatherDailyModel.WeatherDailyInfo[] newArray(int size) {
        return new WeatherDailyModel.WeatherDailyInfo[size];
    }

}
