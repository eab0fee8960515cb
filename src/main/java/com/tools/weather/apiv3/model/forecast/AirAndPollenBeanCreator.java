/*
 * Lets Android rebuild DailyForecastBean.AirAndPollenBean objects and arrays from a Parcel.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for DailyForecastBean.AirAndPollenBean, delegating field reading to its Parcel constructor.
 */
final class AirAndPollenBeanCreator implements Parcelable.Creator<DailyForecastBean.AirAndPollenBean> {
    /**
     * Each call builds a new object that reads its fields from the Parcel's current position.
     */
    @Override
    public DailyForecastBean.AirAndPollenBean createFromParcel(Parcel source) { return new DailyForecastBean.AirAndPollenBean(source); }

    @Override
    public DailyForecastBean.AirAndPollenBean[] newArray(int size) { return new DailyForecastBean.AirAndPollenBean[size]; }
}
