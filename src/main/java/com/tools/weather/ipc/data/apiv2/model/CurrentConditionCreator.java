/*
 * Rebuilds a CurrentConditionModel by handing the Parcel to its Parcel constructor; newArray
 * returns an array of the requested size, all null.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CurrentConditionCreator implements Parcelable.Creator<CurrentConditionModel> {
    @Override
    public CurrentConditionModel createFromParcel(Parcel in) {
        return new CurrentConditionModel(in);
    }

    @Override
    public CurrentConditionModel[] newArray(int size) {
        return new CurrentConditionModel[size];
    }
}
