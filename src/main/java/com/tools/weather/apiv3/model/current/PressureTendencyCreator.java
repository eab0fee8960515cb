/*
 * Parcelable.Creator that turns a Parcel back into a PressureTendency through its Parcel
 * constructor and creates null-filled PressureTendency arrays on request.
 */
package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

final class PressureTendencyCreator implements Parcelable.Creator<PressureTendency> {
    @Override
    public PressureTendency createFromParcel(Parcel source) {
        return new PressureTendency(source);
    }

    @Override
    public PressureTendency[] newArray(int size) {
        return new PressureTendency[size];
    }
}
