package com.tools.weather.ipc.data.apiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for the nested WeatherDaiyModelProxy.WeatherDailyInfoProxy, handing each Parcel to
 * its protected Parcel constructor.
 */
final class WeatherDailyInfoProxyCreator implements Parcelable.Creator<WeatherDaiyModelProxy.WeatherDailyInfoProxy> {
    @Override
    public WeatherDaiyModelProxy.WeatherDailyInfoProxy createFromParcel(Parcel in) {
        // Same-package access is what reaches the nested class's protected Parcel constructor.
        return new WeatherDaiyModelProxy.WeatherDailyInfoProxy(in);
    }

    @Override
    public WeatherDaiyModelProxy.WeatherDailyInfoProxy[] newArray(int size) {
        // Elements start null; Parcel fills them.
        return new WeatherDaiyModelProxy.WeatherDailyInfoProxy[size];
    }
}
