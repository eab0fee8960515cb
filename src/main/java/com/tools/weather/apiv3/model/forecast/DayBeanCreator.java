package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for DailyForecastBean.DayBean, delegating field reading to its Parcel constructor.
 */
final class DayBeanCreator implements Parcelable.Creator<DailyForecastBean.DayBean> {
    /**
     * Builds the nested DailyForecastBean.DayBean through its Parcel constructor, which reads
     * fields in write order.
     */
    @Override
    public DailyForecastBean.DayBean createFromParcel(Parcel source) { return new DailyForecastBean.DayBean(source); }

    @Override
    public DailyForecastBean.DayBean[] newArray(int size) { return new DailyForecastBean.DayBean[size]; }
}
