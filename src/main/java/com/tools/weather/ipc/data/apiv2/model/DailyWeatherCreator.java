/*
 * Parcel factory for DailyWeatherModel: createFromParcel delegates to the Parcel constructor, and
 * newArray allocates null-filled arrays.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DailyWeatherCreator implements Parcelable.Creator<DailyWeatherModel> {
    @Override
    public DailyWeatherModel createFromParcel(Parcel in) {
        return new DailyWeatherModel(in);
    }

    @Override
    public DailyWeatherModel[] newArray(int size) {
        return new DailyWeatherModel[size];
    }
}
