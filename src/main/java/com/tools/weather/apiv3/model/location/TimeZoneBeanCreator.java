/*
 * Backs TimeZoneBean.CREATOR: createFromParcel calls TimeZoneBean's protected Parcel constructor
 * to read the five fields back, and newArray allocates arrays of the given size.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

final class TimeZoneBeanCreator implements Parcelable.Creator<TimeZoneBean> {
    @Override
    public TimeZoneBean createFromParcel(Parcel source) { return new TimeZoneBean(source); }

    @Override
    public TimeZoneBean[] newArray(int size) { return new TimeZoneBean[size]; }
}
