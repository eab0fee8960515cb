/*
 * Rebuilds CurrentConditionModel.Uvindex from a Parcel through its Parcel constructor; newArray
 * allocates a null-filled array of the requested size for typed reads.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UvindexCreator implements Parcelable.Creator<CurrentConditionModel.Uvindex> {
    @Override
    public CurrentConditionModel.Uvindex createFromParcel(Parcel in) {
        return new CurrentConditionModel.Uvindex(in);
    }

    @Override
    public CurrentConditionModel.Uvindex[] newArray(int size) {
        return new CurrentConditionModel.Uvindex[size];
    }
}
