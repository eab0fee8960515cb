/*
 * Parcel factory for LocalModel, calling its protected Parcel constructor; newArray returns an
 * array of nulls.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LocalModelCreator implements Parcelable.Creator<LocalModel> {
    @Override
    public LocalModel createFromParcel(Parcel in) {
        return new LocalModel(in);
    }

    @Override
    public LocalModel[] newArray(int size) {
        return new LocalModel[size];
    }
}
