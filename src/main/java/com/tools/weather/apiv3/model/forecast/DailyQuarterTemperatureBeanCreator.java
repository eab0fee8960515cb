/*
 * Turns Parcel data back into a DailyQuarterModel.TemperatureBean by handing the Parcel to that
 * nested class's constructor, and creates empty typed arrays of the requested size.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

final class DailyQuarterTemperatureBeanCreator implements Parcelable.Creator<DailyQuarterModel.TemperatureBean> {
    @Override
    public DailyQuarterModel.TemperatureBean createFromParcel(Parcel source) { return new DailyQuarterModel.TemperatureBean(source); }

    @Override
    public DailyQuarterModel.TemperatureBean[] newArray(int size) { return new DailyQuarterModel.TemperatureBean[size]; }
}
