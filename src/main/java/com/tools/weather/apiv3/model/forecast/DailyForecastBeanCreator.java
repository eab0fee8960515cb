package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for DailyForecastBean, delegating field reading to its Parcel constructor.
 */
final class DailyForecastBeanCreator implements Parcelable.Creator<DailyForecastBean> {
    /**
     * The Parcel must hold data written by DailyForecastBean.writeToParcel, starting at the
     * current position.
     */
    @Override
    public DailyForecastBean createFromParcel(Parcel source) { return new DailyForecastBean(source); }

    @Override
    public DailyForecastBean[] newArray(int size) { return new DailyForecastBean[size]; }
}
