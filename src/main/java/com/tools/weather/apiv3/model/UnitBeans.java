/*
 * Holds one reading in two unit systems, each parsed by Gson into a UnitValueBean, and carries
 * both across a Parcel as nested Parcelables.
 */
package com.tools.weather.apiv3.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A value given in both unit systems: {"Metric":{...},"Imperial":{...}}.
 */
public class UnitBeans implements Parcelable {
    @SerializedName("Metric")
    private UnitValueBean metric;
    @SerializedName("Imperial")
    private UnitValueBean imperial;

    public UnitValueBean getMetric() {
        return metric;
    }

    public static final Parcelable.Creator<UnitBeans> CREATOR = new UnitBeansCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Metric is written before imperial, and the Parcel constructor reads them in that same
        // order; swapping either side swaps the two values.
        dest.writeParcelable(this.metric, flags);
        dest.writeParcelable(this.imperial, flags);
    }

    public UnitBeans() {
    }

    protected UnitBeans(Parcel in) {
        this.metric = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.imperial = in.readParcelable(UnitValueBean.class.getClassLoader());
    }
}
