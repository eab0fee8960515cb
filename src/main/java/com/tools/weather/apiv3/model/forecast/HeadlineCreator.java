package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for DailyCastModel.Headline, delegating field reading to its Parcel constructor.
 */
final class HeadlineCreator implements Parcelable.Creator<DailyCastModel.Headline> {
    @Override
    public DailyCastModel.Headline createFromParcel(Parcel source) { return new DailyCastModel.Headline(source); }

    /**
     * Allocates an array of the requested length with every element null; no Parcel data is read.
     */
    @Override
    public DailyCastModel.Headline[] newArray(int size) { return new DailyCastModel.Headline[size]; }
}
