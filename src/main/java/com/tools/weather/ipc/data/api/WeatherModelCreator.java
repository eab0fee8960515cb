/*
 * Serves as WeatherModel.CREATOR: it rebuilds each WeatherModel through the protected Parcel
 * constructor and allocates arrays of the requested size.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherModelCreator implements Parcelable.Creator<WeatherModel> {

    @Override
    public WeatherModel createFromParcel(Parcel source) {
        return new WeatherModel(source);
    }

    @Override
    public WeatherModel[] newArray(int size) {
        return new WeatherModel[size];
    }

}
