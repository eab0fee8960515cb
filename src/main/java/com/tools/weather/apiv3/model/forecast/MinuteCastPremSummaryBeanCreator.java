/*
 * Acts as the Parcelable creator for MinuteCastPrem.SummaryBean, delegating reads to the nested
 * class's Parcel constructor and allocating arrays sized by the caller.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class MinuteCastPremSummaryBeanCreator implements Parcelable.Creator<MinuteCastPrem.SummaryBean> {
    @Override
    public MinuteCastPrem.SummaryBean createFromParcel(Parcel source) { return new MinuteCastPrem.SummaryBean(source); }

    @Override
    public MinuteCastPrem.SummaryBean[] newArray(int size) { return new MinuteCastPrem.SummaryBean[size]; }
}
