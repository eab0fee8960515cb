/*
 * Parcelable.Creator for WeatherHourlyModelV3Proxy, the type nested in WeatherHoursModelV3Proxy:
 * createFromParcel passes reading to its Parcel constructor, and newArray returns an array of null
 * slots.
 */
package com.tools.weather.apiv3.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.apiv3.proxy.WeatherHoursModelV3Proxy.WeatherHourlyModelV3Proxy;

final class WeatherHourlyModelV3ProxyCreator implements Parcelable.Creator<WeatherHourlyModelV3Proxy> {

    @Override
    public WeatherHourlyModelV3Proxy createFromParcel(Parcel source) {
        return new WeatherHourlyModelV3Proxy(source);
    }

    @Override
    public WeatherHourlyModelV3Proxy[] newArray(int size) {
        return new WeatherHourlyModelV3Proxy[size];
    }
}
