/*
 * Rebuilds WeatherDailyInfoV3Proxy objects from a Parcel through their Parcel constructor, and
 * allocates typed arrays for them, as Android's Parcelable.Creator contract requires.
 */
package com.tools.weather.apiv3.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.apiv3.proxy.WeatherDailyModelV3Proxy.WeatherDailyInfoV3Proxy;

final class WeatherDailyInfoV3ProxyCreator implements Parcelable.Creator<WeatherDailyInfoV3Proxy> {
    @Override
    public WeatherDailyInfoV3Proxy createFromParcel(Parcel source) {return new WeatherDailyInfoV3Proxy(source);}

    @Override
    public WeatherDailyInfoV3Proxy[] newArray(int size) {return new WeatherDailyInfoV3Proxy[size];}
}
