/*
 * Rebuilds AqiModel.O3Bean objects from a Parcel through its Parcel constructor, and allocates
 * O3Bean arrays of the requested size when a Parcel reads arrays.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class AqiO3BeanCreator implements Parcelable.Creator<AqiModel.O3Bean> {

    @Override
    public AqiModel.O3Bean createFromParcel(Parcel source) {
        return new AqiModel.O3Bean(source);
    }

    @Override
    public AqiModel.O3Bean[] newArray(int size) {
        return new AqiModel.O3Bean[size];
    }

}
