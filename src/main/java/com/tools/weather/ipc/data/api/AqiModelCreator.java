/*
 * Recreates AqiModel objects by passing the Parcel to the AqiModel Parcel constructor, and returns
 * empty AqiModel arrays of the requested size.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class AqiModelCreator implements Parcelable.Creator<AqiModel> {

    @Override
    public AqiModel createFromParcel(Parcel source) {
        return new AqiModel(source);
    }

    @Override
    public AqiModel[] newArray(int size) {
        return new AqiModel[size];
    }

}
