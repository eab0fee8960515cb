package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for CurrentConditionModel, delegating field reading to its Parcel constructor.
 */
final class CurrentConditionModelCreator implements Parcelable.Creator<CurrentConditionModel> {
    /**
     * Delegates to the protected Parcel constructor, which reads fields in the order writeToParcel
     * wrote them.
     */
    @Override
    public CurrentConditionModel createFromParcel(Parcel source) { return new CurrentConditionModel(source); }

    @Override
    public CurrentConditionModel[] newArray(int size) { return new CurrentConditionModel[size]; }
}
