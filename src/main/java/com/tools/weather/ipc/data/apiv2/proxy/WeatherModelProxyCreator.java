package com.tools.weather.ipc.data.apiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for WeatherModelProxy, handing each Parcel to its protected Parcel constructor.
 */
final class WeatherModelProxyCreator implements Parcelable.Creator<WeatherModelProxy> {
    @Override
    public WeatherModelProxy createFromParcel(Parcel in) {
        // Relies on the shared package to reach the protected constructor.
        return new WeatherModelProxy(in);
    }

    @Override
    public WeatherModelProxy[] newArray(int size) {
        // Returned slots are null until filled.
        return new WeatherModelProxy[size];
    }
}
