/*
 * Serves as WeatherHoursModel.CREATOR: it rebuilds each object through the protected Parcel
 * constructor and allocates WeatherHoursModel arrays of the requested size.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherHoursModelCreator implements Parcelable.Creator<WeatherHoursModel> {

    @Override
    public WeatherHoursModel createFromParcel(Parcel source) {
        return new WeatherHoursModel(source);
    }

    @Override
    public WeatherHoursModel[] newArray(int size) {
        return new WeatherHoursModel[size];
    }

}
