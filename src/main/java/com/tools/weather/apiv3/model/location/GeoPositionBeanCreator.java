/*
 * Recreates GeoPositionBean objects from a Parcel through their Parcel constructor, and allocates
 * GeoPositionBean arrays of the requested size.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

final class GeoPositionBeanCreator implements Parcelable.Creator<GeoPositionBean> {
    @Override
    public GeoPositionBean createFromParcel(Parcel source) { return new GeoPositionBean(source); }

    @Override
    public GeoPositionBean[] newArray(int size) { return new GeoPositionBean[size]; }
}
