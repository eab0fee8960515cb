/*
 * Rebuilds AqiModel.CoBean objects from a Parcel through its Parcel constructor, and allocates
 * CoBean arrays of the requested size when a Parcel reads arrays.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class AqiCoBeanCreator implements Parcelable.Creator<AqiModel.CoBean> {

    @Override
    public AqiModel.CoBean createFromParcel(Parcel source) {
        return new AqiModel.CoBean(source);
    }

    @Override
    public AqiModel.CoBean[] newArray(int size) {
        return new AqiModel.CoBean[size];
    }

}
