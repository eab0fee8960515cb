/*
 * Rebuilds MinuteCastPrem objects from Parcel data through their Parcel constructor, and allocates
 * MinuteCastPrem arrays of the requested length.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class MinuteCastPremCreator implements Parcelable.Creator<MinuteCastPrem> {
    @Override
    public MinuteCastPrem createFromParcel(Parcel source) { return new MinuteCastPrem(source); }

    @Override
    public MinuteCastPrem[] newArray(int size) { return new MinuteCastPrem[size]; }
}
