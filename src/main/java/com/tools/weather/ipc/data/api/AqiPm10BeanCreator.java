/*
 * Rebuilds AqiModel.Pm10Bean objects from a Parcel through its Parcel constructor, and allocates
 * Pm10Bean arrays of the requested size when a Parcel reads arrays.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class AqiPm10BeanCreator implements Parcelable.Creator<AqiModel.Pm10Bean> {

    @Override
    public AqiModel.Pm10Bean createFromParcel(Parcel source) {
        return new AqiModel.Pm10Bean(source);
    }

    @Override
    public AqiModel.Pm10Bean[] newArray(int size) {
        return new AqiModel.Pm10Bean[size];
    }

}
