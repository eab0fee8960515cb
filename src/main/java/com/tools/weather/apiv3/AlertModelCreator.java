/*
 * Rebuilds alert models from a Parcel through their Parcel constructor and allocates typed arrays
 * for Android.
 */
package com.tools.weather.apiv3;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertModelCreator implements Parcelable.Creator<AlertModel> {
    @Override
    public AlertModel createFromParcel(Parcel in) {
        return new AlertModel(in);
    }

    @Override
    public AlertModel[] newArray(int size) {
        return new AlertModel[size];
    }
}
