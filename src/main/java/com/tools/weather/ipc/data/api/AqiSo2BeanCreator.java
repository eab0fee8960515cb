/*
 * Rebuilds AqiModel.So2Bean objects from a Parcel through its Parcel constructor, and allocates
 * So2Bean arrays of the requested size when a Parcel reads arrays.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class AqiSo2BeanCreator implements Parcelable.Creator<AqiModel.So2Bean> {

    @Override
    public AqiModel.So2Bean createFromParcel(Parcel source) {
        return new AqiModel.So2Bean(source);
    }

    @Override
    public AqiModel.So2Bean[] newArray(int size) {
        return new AqiModel.So2Bean[size];
    }

}
