package com.tools.weather.apiv3.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for UnitBeans, delegating field reading to its Parcel constructor.
 */
final class UnitBeansCreator implements Parcelable.Creator<UnitBeans> {
    /**
     * Delegates to the protected Parcel constructor, which this class can reach because both share
     * the package.
     */
    @Override
    public UnitBeans createFromParcel(Parcel source) { return new UnitBeans(source); }

    @Override
    public UnitBeans[] newArray(int size) { return new UnitBeans[size]; }
}
