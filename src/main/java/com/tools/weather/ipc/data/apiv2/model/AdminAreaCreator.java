/*
 * Rebuilds LocalModel.AdminArea from a Parcel through its Parcel constructor; newArray gives a
 * null-filled array for typed array reads.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AdminAreaCreator implements Parcelable.Creator<LocalModel.AdminArea> {
    @Override
    public LocalModel.AdminArea createFromParcel(Parcel in) {
        return new LocalModel.AdminArea(in);
    }

    @Override
    public LocalModel.AdminArea[] newArray(int size) {
        return new LocalModel.AdminArea[size];
    }
}
