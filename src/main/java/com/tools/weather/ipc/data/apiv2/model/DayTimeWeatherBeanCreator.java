/*
 * Parcel factory for DailyWeatherModel.DayTimeWeatherBean: createFromParcel passes the Parcel to
 * that nested type's constructor, and newArray allocates an array whose entries start as null.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DayTimeWeatherBeanCreator implements Parcelable.Creator<DailyWeatherModel.DayTimeWeatherBean> {
    @Override
    public DailyWeatherModel.DayTimeWeatherBean createFromParcel(Parcel in) {
        return new DailyWeatherModel.DayTimeWeatherBean(in);
    }

    @Override
    public DailyWeatherModel.DayTimeWeatherBean[] newArray(int size) {
        return new DailyWeatherModel.DayTimeWeatherBean[size];
    }
}
