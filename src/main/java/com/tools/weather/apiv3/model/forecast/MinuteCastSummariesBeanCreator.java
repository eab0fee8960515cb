/*
 * Acts as the Parcelable creator for MinuteCast.SummariesBean: each createFromParcel call builds
 * one instance from the Parcel, and newArray allocates empty arrays.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class MinuteCastSummariesBeanCreator implements Parcelable.Creator<MinuteCast.SummariesBean> {
    @Override
    public MinuteCast.SummariesBean createFromParcel(Parcel source) { return new MinuteCast.SummariesBean(source); }

    @Override
    public MinuteCast.SummariesBean[] newArray(int size) { return new MinuteCast.SummariesBean[size]; }
}
