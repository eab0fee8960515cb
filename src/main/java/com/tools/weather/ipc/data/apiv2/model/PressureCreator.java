/*
 * Parcel factory for CurrentConditionModel.Pressure: createFromParcel hands the Parcel to that
 * nested type's constructor, and newArray returns an array of the given size, all null.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PressureCreator implements Parcelable.Creator<CurrentConditionModel.Pressure> {
    @Override
    public CurrentConditionModel.Pressure createFromParcel(Parcel in) {
        return new CurrentConditionModel.Pressure(in);
    }

    @Override
    public CurrentConditionModel.Pressure[] newArray(int size) {
        return new CurrentConditionModel.Pressure[size];
    }
}
