/*
 * Rebuilds a DailyQuarterModel from a Parcel through its Parcel constructor, and makes sized
 * arrays of that type for unparcelling.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class DailyQuarterModelCreator implements Parcelable.Creator<DailyQuarterModel> {
    @Override
    public DailyQuarterModel createFromParcel(Parcel source) { return new DailyQuarterModel(source); }

    @Override
    public DailyQuarterModel[] newArray(int size) { return new DailyQuarterModel[size]; }
}
