package com.tools.weather.apiv3.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for DirectionBean, delegating field reading to its Parcel constructor.
 */
final class DirectionBeanCreator implements Parcelable.Creator<DirectionBean> {
    @Override
    public DirectionBean createFromParcel(Parcel source) { return new DirectionBean(source); }

    /**
     * Returns an array of the requested length with every slot null; no beans are built here.
     */
    @Override
    public DirectionBean[] newArray(int size) { return new DirectionBean[size]; }
}
