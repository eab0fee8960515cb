/*
 * Parcel factory for PlanetsModel.Planet: createFromParcel calls the nested type's Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlanetCreator implements Parcelable.Creator<PlanetsModel.Planet> {
    @Override
    public PlanetsModel.Planet createFromParcel(Parcel in) {
        return new PlanetsModel.Planet(in);
    }

    @Override
    public PlanetsModel.Planet[] newArray(int size) {
        return new PlanetsModel.Planet[size];
    }
}
