/*
 * Parcelable.Creator for WeatherHoursModelV3Proxy that rebuilds instances through their Parcel
 * constructor and allocates arrays of the requested size, with every slot null.
 */
package com.tools.weather.apiv3.proxy;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherHoursModelV3ProxyCreator implements Parcelable.Creator<WeatherHoursModelV3Proxy> {

    @Override
    public WeatherHoursModelV3Proxy createFromParcel(Parcel source) {
        return new WeatherHoursModelV3Proxy(source);
    }

    @Override
    public WeatherHoursModelV3Proxy[] newArray(int size) {
        return new WeatherHoursModelV3Proxy[size];
    }
}
