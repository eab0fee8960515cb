/*
 * Creator held in WeatherModelV3Proxy.CREATOR: it rebuilds proxies through the protected Parcel
 * constructor and allocates arrays of null slots.
 */
package com.tools.weather.apiv3.proxy;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherModelV3ProxyCreator implements Parcelable.Creator<WeatherModelV3Proxy> {
    @Override
    public WeatherModelV3Proxy createFromParcel(Parcel source) {return new WeatherModelV3Proxy(source);}

    @Override
    public WeatherModelV3Proxy[] newArray(int size) {return new WeatherModelV3Proxy[size];}
}
