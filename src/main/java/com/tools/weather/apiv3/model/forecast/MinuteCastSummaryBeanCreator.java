/*
 * Recreates MinuteCast.SummaryBean instances from a Parcel by calling their Parcel constructor,
 * and allocates arrays of them sized as requested.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class MinuteCastSummaryBeanCreator implements Parcelable.Creator<MinuteCast.SummaryBean> {
    @Override
    public MinuteCast.SummaryBean createFromParcel(Parcel source) { return new MinuteCast.SummaryBean(source); }

    @Override
    public MinuteCast.SummaryBean[] newArray(int size) { return new MinuteCast.SummaryBean[size]; }
}
