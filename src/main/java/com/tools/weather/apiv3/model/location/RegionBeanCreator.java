package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for RegionBean, delegating field reading to its Parcel constructor.
 */
final class RegionBeanCreator implements Parcelable.Creator<RegionBean> {
    @Override
    public RegionBean createFromParcel(Parcel source) { return new RegionBean(source); }

    @Override
    public RegionBean[] newArray(int size) { return new RegionBean[size]; }
}
