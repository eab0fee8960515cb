/*
 * Builds WeatherPager objects from a parcel through its Parcel constructor, and sizes arrays on
 * request, on behalf of WeatherPager.CREATOR.
 */
package com.tools.weather.ipc.data;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherPagerCreator implements Parcelable.Creator<WeatherPager> {
  @Override
  public WeatherPager createFromParcel(Parcel source) {
    return new WeatherPager(source);
  }

  @Override
  public WeatherPager[] newArray(int size) {
    return new WeatherPager[size];
  }
}
