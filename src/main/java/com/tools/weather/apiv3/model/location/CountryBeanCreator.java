/*
 * Rebuilds CountryBean objects from a Parcel via their Parcel constructor, and allocates
 * CountryBean arrays of a requested size.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

final class CountryBeanCreator implements Parcelable.Creator<CountryBean> {
    @Override
    public CountryBean createFromParcel(Parcel source) { return new CountryBean(source); }

    @Override
    public CountryBean[] newArray(int size) { return new CountryBean[size]; }
}
