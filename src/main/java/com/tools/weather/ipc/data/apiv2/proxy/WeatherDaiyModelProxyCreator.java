/*
 * Parcelable.Creator that rebuilds a WeatherDaiyModelProxy through its protected Parcel
 * constructor, which it can reach because both are in the same package.
 */
package com.tools.weather.ipc.data.apiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherDaiyModelProxyCreator implements Parcelable.Creator<WeatherDaiyModelProxy> {
    @Override
    public WeatherDaiyModelProxy createFromParcel(Parcel in) {
        return new WeatherDaiyModelProxy(in);
    }

    @Override
    public WeatherDaiyModelProxy[] newArray(int size) {
        return new WeatherDaiyModelProxy[size];
    }
}
