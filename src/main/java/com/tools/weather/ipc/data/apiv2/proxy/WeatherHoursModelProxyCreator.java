package com.tools.weather.ipc.data.apiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for WeatherHoursModelProxy, handing each Parcel to its protected Parcel constructor.
 */
final class WeatherHoursModelProxyCreator implements Parcelable.Creator<WeatherHoursModelProxy> {
    @Override
    public WeatherHoursModelProxy createFromParcel(Parcel in) {
        // Works only from this package, where the protected constructor is visible.
        return new WeatherHoursModelProxy(in);
    }

    @Override
    public WeatherHoursModelProxy[] newArray(int size) {
        // Slots start null.
        return new WeatherHoursModelProxy[size];
    }
}
