/*
 * Parcel factory for PlanetsModel via its Parcel constructor; newArray allocates an array of
 * nulls.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlanetsModelCreator implements Parcelable.Creator<PlanetsModel> {
    @Override
    public PlanetsModel createFromParcel(Parcel in) {
        return new PlanetsModel(in);
    }

    @Override
    public PlanetsModel[] newArray(int size) {
        return new PlanetsModel[size];
    }
}
