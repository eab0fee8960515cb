/*
 * Builds TimeZoneModel objects from a parcel through the protected constructor, and sizes arrays
 * on request, on behalf of TimeZoneModel.CREATOR.
 */
package com.tools.weather.ipc.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TimeZoneModelCreator implements Parcelable.Creator<TimeZoneModel> {
  @Override
  public TimeZoneModel createFromParcel(Parcel source) {
    return new TimeZoneModel(source);
  }

  @Override
  public TimeZoneModel[] newArray(int size) {
    return new TimeZoneModel[size];
  }
}
