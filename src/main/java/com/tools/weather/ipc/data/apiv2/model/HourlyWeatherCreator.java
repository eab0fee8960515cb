/*
 * Parcel factory for HourlyWeatherModel: each read goes through the model's Parcel constructor,
 * and newArray allocates an array whose entries start null.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HourlyWeatherCreator implements Parcelable.Creator<HourlyWeatherModel> {
    @Override
    public HourlyWeatherModel createFromParcel(Parcel in) {
        return new HourlyWeatherModel(in);
    }

    @Override
    public HourlyWeatherModel[] newArray(int size) {
        return new HourlyWeatherModel[size];
    }
}
