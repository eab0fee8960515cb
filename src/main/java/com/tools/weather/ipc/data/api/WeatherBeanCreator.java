/*
 * Recreates WeatherBean objects by passing the Parcel to the WeatherBean Parcel constructor, and
 * returns empty WeatherBean arrays of the requested size for array reads.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherBeanCreator implements Parcelable.Creator<WeatherBean> {

    @Override
    public WeatherBean createFromParcel(Parcel source) {
        return new WeatherBean(source);
    }

    @Override
    public WeatherBean[] newArray(int size) {
        return new WeatherBean[size];
    }

}
