/*
 * Serves as WeatherModel.MainBean.CREATOR: it rebuilds each MainBean from a Parcel through its
 * protected Parcel constructor and allocates MainBean arrays of the requested size.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class MainBeanCreator implements Parcelable.Creator<WeatherModel.MainBean> {

    @Override
    public WeatherModel.MainBean createFromParcel(Parcel source) {
        return new WeatherModel.MainBean(source);
    }

    @Override
    public WeatherModel.MainBean[] newArray(int size) {
        return new WeatherModel.MainBean[size];
    }

}
