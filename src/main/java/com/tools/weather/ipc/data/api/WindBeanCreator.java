/*
 * Serves as WeatherModel.WindBean.CREATOR: it rebuilds each WindBean from a Parcel through its
 * protected Parcel constructor and allocates WindBean arrays of the requested size.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WindBeanCreator implements Parcelable.Creator<WeatherModel.WindBean> {

    @Override
    public WeatherModel.WindBean createFromParcel(Parcel source) {
        return new WeatherModel.WindBean(source);
    }

    @Override
    public WeatherModel.WindBean[] newArray(int size) {
        return new WeatherModel.WindBean[size];
    }

}
