/*
 * Serves as WeatherModel.RainBean.CREATOR: it rebuilds each RainBean from a Parcel through its
 * protected Parcel constructor and allocates RainBean arrays of the requested size.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class RainBeanCreator implements Parcelable.Creator<WeatherModel.RainBean> {

    @Override
    public WeatherModel.RainBean createFromParcel(Parcel source) {
        return new WeatherModel.RainBean(source);
    }

    @Override
    public WeatherModel.RainBean[] newArray(int size) {
        return new WeatherModel.RainBean[size];
    }

}
