package com.tools.weather.apiv3.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for UnitValueBean, delegating field reading to its Parcel constructor.
 */
final class UnitValueBeanCreator implements Parcelable.Creator<UnitValueBean> {
    @Override
    public UnitValueBean createFromParcel(Parcel source) { return new UnitValueBean(source); }

    /**
     * Returns a new array of the given length, with every element null.
     */
    @Override
    public UnitValueBean[] newArray(int size) { return new UnitValueBean[size]; }
}
