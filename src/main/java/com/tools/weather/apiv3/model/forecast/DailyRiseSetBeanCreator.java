/*
 * Supplies the Parcelable creator for DailyForecastBean.RiseSetBean: createFromParcel passes the
 * Parcel to its constructor, and newArray allocates an array of null slots.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class DailyRiseSetBeanCreator implements Parcelable.Creator<DailyForecastBean.RiseSetBean> {
    @Override
    public DailyForecastBean.RiseSetBean createFromParcel(Parcel source) { return new DailyForecastBean.RiseSetBean(source); }

    @Override
    public DailyForecastBean.RiseSetBean[] newArray(int size) { return new DailyForecastBean.RiseSetBean[size]; }
}
