/*
 * Holds eight precipitation amounts, a Precipitation value plus seven past-hour windows from one
 * to 24 hours, each a UnitBeans with metric and imperial values. Gson fills them from the matching
 * JSON keys and leaves absent ones null. The Parcel path writes and reads them as nested
 * Parcelables.
 */
package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.apiv3.model.UnitBeans;

/**
 * Precipitation amounts over the past hours, each in both unit systems.
 */
public class PrecipitationSummaryBean implements Parcelable {
    @SerializedName("Precipitation")
    private UnitBeans precipitation;
    @SerializedName("PastHour")
    private UnitBeans pastHour;
    @SerializedName("Past3Hours")
    private UnitBeans past3Hours;
    @SerializedName("Past6Hours")
    private UnitBeans past6Hours;
    @SerializedName("Past9Hours")
    private UnitBeans past9Hours;
    @SerializedName("Past12Hours")
    private UnitBeans past12Hours;
    @SerializedName("Past18Hours")
    private UnitBeans past18Hours;
    @SerializedName("Past24Hours")
    private UnitBeans past24Hours;

    public static final Parcelable.Creator<PrecipitationSummaryBean> CREATOR = new PrecipitationSummaryBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight writes form a fixed sequence from Precipitation through Past24Hours, and the
        // Parcel constructor reads the same sequence. A new window needs the same slot on both
        // sides, or every later window shifts by one.
        dest.writeParcelable(this.precipitation, flags);
        dest.writeParcelable(this.pastHour, flags);
        dest.writeParcelable(this.past3Hours, flags);
        dest.writeParcelable(this.past6Hours, flags);
        dest.writeParcelable(this.past9Hours, flags);
        dest.writeParcelable(this.past12Hours, flags);
        dest.writeParcelable(this.past18Hours, flags);
        dest.writeParcelable(this.past24Hours, flags);
    }

    public PrecipitationSummaryBean() {
    }

    protected PrecipitationSummaryBean(Parcel in) {
        // Every read passes the UnitBeans class loader so the Parcel can load the class named in
        // the stream; a window written as null is read back as null.
        this.precipitation = in.readParcelable(UnitBeans.class.getClassLoader());
        this.pastHour = in.readParcelable(UnitBeans.class.getClassLoader());
        this.past3Hours = in.readParcelable(UnitBeans.class.getClassLoader());
        this.past6Hours = in.readParcelable(UnitBeans.class.getClassLoader());
        this.past9Hours = in.readParcelable(UnitBeans.class.getClassLoader());
        this.past12Hours = in.readParcelable(UnitBeans.class.getClassLoader());
        this.past18Hours = in.readParcelable(UnitBeans.class.getClassLoader());
        this.past24Hours = in.readParcelable(UnitBeans.class.getClassLoader());
    }
}
