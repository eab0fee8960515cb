/*
 * Recreates SysBean objects by passing the Parcel to the SysBean Parcel constructor, and returns
 * empty SysBean arrays of the requested size.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class SysBeanCreator implements Parcelable.Creator<SysBean> {

    @Override
    public SysBean createFromParcel(Parcel source) {
        return new SysBean(source);
    }

    @Override
    public SysBean[] newArray(int size) {
        return new SysBean[size];
    }

}
