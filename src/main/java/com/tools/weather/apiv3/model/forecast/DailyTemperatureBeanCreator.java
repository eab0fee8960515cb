/*
 * Recreates DailyForecastBean.TemperatureBean objects from a Parcel by calling their Parcel
 * constructor, and allocates arrays of the given size whose elements all start null.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class DailyTemperatureBeanCreator implements Parcelable.Creator<DailyForecastBean.TemperatureBean> {
    @Override
    public DailyForecastBean.TemperatureBean createFromParcel(Parcel source) { return new DailyForecastBean.TemperatureBean(source); }

    @Override
    public DailyForecastBean.TemperatureBean[] newArray(int size) { return new DailyForecastBean.TemperatureBean[size]; }
}
