/*
 * Rebuilds AqiModel.Pm25Bean objects from a Parcel through its Parcel constructor, and allocates
 * Pm25Bean arrays of the requested size when a Parcel reads arrays.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class AqiPm25BeanCreator implements Parcelable.Creator<AqiModel.Pm25Bean> {

    @Override
    public AqiModel.Pm25Bean createFromParcel(Parcel source) {
        return new AqiModel.Pm25Bean(source);
    }

    @Override
    public AqiModel.Pm25Bean[] newArray(int size) {
        return new AqiModel.Pm25Bean[size];
    }

}
