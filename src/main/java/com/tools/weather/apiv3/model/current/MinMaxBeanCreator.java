/*
 * Rebuilds TemperatureSummaryBean.MinMaxBean objects from a Parcel by handing the parcel to the
 * bean's Parcel constructor, and allocates typed arrays for Android's Parcelable.Creator contract.
 */
package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

final class MinMaxBeanCreator implements Parcelable.Creator<TemperatureSummaryBean.MinMaxBean> {
    @Override
    public TemperatureSummaryBean.MinMaxBean createFromParcel(Parcel source) {
        return new TemperatureSummaryBean.MinMaxBean(source);
    }

    @Override
    public TemperatureSummaryBean.MinMaxBean[] newArray(int size) {
        return new TemperatureSummaryBean.MinMaxBean[size];
    }
}
