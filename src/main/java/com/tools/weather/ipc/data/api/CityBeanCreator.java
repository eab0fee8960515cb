/*
 * Recreates CityBean objects by passing the Parcel to the CityBean Parcel constructor, and returns
 * empty CityBean arrays of the requested size.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class CityBeanCreator implements Parcelable.Creator<CityBean> {

    @Override
    public CityBean createFromParcel(Parcel source) {
        return new CityBean(source);
    }

    @Override
    public CityBean[] newArray(int size) {
        return new CityBean[size];
    }

}
