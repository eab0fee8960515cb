/*
 * Rebuilds MoonPhaseBean from a Parcel via its Parcel constructor; newArray allocates an array
 * whose slots start null.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MoonPhaseBeanCreator implements Parcelable.Creator<MoonPhaseBean> {
    @Override
    public MoonPhaseBean createFromParcel(Parcel in) {
        return new MoonPhaseBean(in);
    }

    @Override
    public MoonPhaseBean[] newArray(int size) {
        return new MoonPhaseBean[size];
    }
}
