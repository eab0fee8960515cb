/*
 * Recreates TempBean objects by passing the Parcel to the TempBean Parcel constructor, and returns
 * empty TempBean arrays of the requested size.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class TempBeanCreator implements Parcelable.Creator<TempBean> {

    @Override
    public TempBean createFromParcel(Parcel source) {
        return new TempBean(source);
    }

    @Override
    public TempBean[] newArray(int size) {
        return new TempBean[size];
    }

}
