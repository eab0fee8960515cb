/*
 * Recreates TemperatureSummaryBean instances from a Parcel through the bean's Parcel constructor,
 * and builds TemperatureSummaryBean arrays of a given size for Android's Parcelable machinery.
 */
package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

final class TemperatureSummaryBeanCreator implements Parcelable.Creator<TemperatureSummaryBean> {
    @Override
    public TemperatureSummaryBean createFromParcel(Parcel source) {
        return new TemperatureSummaryBean(source);
    }

    @Override
    public TemperatureSummaryBean[] newArray(int size) {
        return new TemperatureSummaryBean[size];
    }
}
