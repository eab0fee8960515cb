/*
 * Recreates CoordBean objects by passing the Parcel to the CoordBean Parcel constructor, and
 * returns empty CoordBean arrays of the requested size for array reads.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class CoordBeanCreator implements Parcelable.Creator<CoordBean> {

    @Override
    public CoordBean createFromParcel(Parcel source) {
        return new CoordBean(source);
    }

    @Override
    public CoordBean[] newArray(int size) {
        return new CoordBean[size];
    }

}
