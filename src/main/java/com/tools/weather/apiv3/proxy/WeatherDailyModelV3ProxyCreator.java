/*
 * Parcelable.Creator for WeatherDailyModelV3Proxy: createFromParcel hands the Parcel to that
 * class's Parcel constructor, and newArray returns an array whose slots start null.
 */
package com.tools.weather.apiv3.proxy;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherDailyModelV3ProxyCreator implements Parcelable.Creator<WeatherDailyModelV3Proxy> {

    @Override
    public WeatherDailyModelV3Proxy createFromParcel(Parcel source) {
        return new WeatherDailyModelV3Proxy(source);
    }

    @Override
    public WeatherDailyModelV3Proxy[] newArray(int size) {
        return new WeatherDailyModelV3Proxy[size];
    }
}
