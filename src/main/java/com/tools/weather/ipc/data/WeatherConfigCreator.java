/*
 * Builds WeatherConfig objects from a parcel through the protected constructor, and sizes arrays
 * on request, on behalf of WeatherConfig.CREATOR.
 */
package com.tools.weather.ipc.data;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherConfigCreator implements Parcelable.Creator<WeatherConfig> {
  @Override
  public WeatherConfig createFromParcel(Parcel source) {
    return new WeatherConfig(source);
  }

  @Override
  public WeatherConfig[] newArray(int size) {
    return new WeatherConfig[size];
  }
}
