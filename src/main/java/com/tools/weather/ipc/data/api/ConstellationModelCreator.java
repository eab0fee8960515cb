/*
 * Recreates ConstellationModel objects by passing the Parcel to the ConstellationModel Parcel
 * constructor, and returns empty ConstellationModel arrays of the requested size for array reads.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class ConstellationModelCreator implements Parcelable.Creator<ConstellationModel> {

    @Override
    public ConstellationModel createFromParcel(Parcel source) {
        return new ConstellationModel(source);
    }

    @Override
    public ConstellationModel[] newArray(int size) {
        return new ConstellationModel[size];
    }

}
