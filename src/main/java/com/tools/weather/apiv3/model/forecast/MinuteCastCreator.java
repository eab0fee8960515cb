/*
 * Unparcels MinuteCast objects by passing the Parcel to their constructor, and allocates
 * MinuteCast arrays of the given size.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class MinuteCastCreator implements Parcelable.Creator<MinuteCast> {
    @Override
    public MinuteCast createFromParcel(Parcel source) { return new MinuteCast(source); }

    @Override
    public MinuteCast[] newArray(int size) { return new MinuteCast[size]; }
}
