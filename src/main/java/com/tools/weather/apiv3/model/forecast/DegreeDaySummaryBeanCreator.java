/*
 * Lets Android rebuild DailyForecastBean.DegreeDaySummaryBean objects and arrays from a Parcel.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for DailyForecastBean.DegreeDaySummaryBean, delegating field reading to its Parcel constructor.
 */
final class DegreeDaySummaryBeanCreator implements Parcelable.Creator<DailyForecastBean.DegreeDaySummaryBean> {
    @Override
    public DailyForecastBean.DegreeDaySummaryBean createFromParcel(Parcel source) { return new DailyForecastBean.DegreeDaySummaryBean(source); }

    /**
     * Returns an array of the requested size; as with any new Java object array, every slot starts
     * null.
     */
    @Override
    public DailyForecastBean.DegreeDaySummaryBean[] newArray(int size) { return new DailyForecastBean.DegreeDaySummaryBean[size]; }
}
