package com.tools.weather.apiv3.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for WindBean, delegating field reading to its Parcel constructor.
 */
final class WindBeanCreator implements Parcelable.Creator<WindBean> {
    /**
     * Expects the Parcel to be at the start of data written by WindBean.writeToParcel.
     */
    @Override
    public WindBean createFromParcel(Parcel source) { return new WindBean(source); }

    @Override
    public WindBean[] newArray(int size) { return new WindBean[size]; }
}
