/*
 * Builds WeatherSetModel objects from a parcel through the protected constructor, which reads the
 * version, and sizes arrays on request, on behalf of WeatherSetModel.CREATOR.
 */
package com.tools.weather.ipc.data;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherSetModelCreator implements Parcelable.Creator<WeatherSetModel> {
  @Override
  public WeatherSetModel createFromParcel(Parcel source) {
    return new WeatherSetModel(source);
  }

  @Override
  public WeatherSetModel[] newArray(int size) {
    return new WeatherSetModel[size];
  }
}
