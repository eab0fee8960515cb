/*
 * Rebuilds AqiModel.Air objects from a Parcel by calling its Parcel constructor, and allocates Air
 * arrays of the requested size for array reads.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class AqiAirCreator implements Parcelable.Creator<AqiModel.Air> {

    @Override
    public AqiModel.Air createFromParcel(Parcel source) {
        return new AqiModel.Air(source);
    }

    @Override
    public AqiModel.Air[] newArray(int size) {
        return new AqiModel.Air[size];
    }

}
