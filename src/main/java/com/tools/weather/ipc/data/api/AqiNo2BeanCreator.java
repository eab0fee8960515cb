/*
 * Rebuilds AqiModel.No2Bean objects from a Parcel through its Parcel constructor, and allocates
 * No2Bean arrays of the requested size when a Parcel reads arrays.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class AqiNo2BeanCreator implements Parcelable.Creator<AqiModel.No2Bean> {

    @Override
    public AqiModel.No2Bean createFromParcel(Parcel source) {
        return new AqiModel.No2Bean(source);
    }

    @Override
    public AqiModel.No2Bean[] newArray(int size) {
        return new AqiModel.No2Bean[size];
    }

}
