/*
 * Describes one quarter of a forecast day: date, quarter number, icon, phrase, temperature and
 * real-feel bounds, and a precipitation chance, all set by Gson from the JSON. Its nested
 * TemperatureBean keeps each bound as a single UnitValueBean, not as a metric and imperial pair.
 * Both classes pass through a Parcel by writing their fields in a fixed order that their Parcel
 * constructors read back.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.apiv3.model.UnitValueBean;

/**
 * One quarter of a day (morning, afternoon, evening, overnight) of the quarter-day forecast.
 */
public class DailyQuarterModel implements Parcelable {
    @SerializedName("Date")
    private String date;
    /**
     * Gson reads the JSON number into an int; a missing key leaves 0.
     */
    @SerializedName("EpochDate")
    private int epochDate;
    @SerializedName("Quarter")
    private int quarter;
    @SerializedName("Icon")
    private int icon;
    @SerializedName("IconPhrase")
    private String iconPhrase;
    @SerializedName("Temperature")
    private TemperatureBean temperature;
    @SerializedName("RealFeelTemperature")
    private TemperatureBean realFeelTemperature;
    @SerializedName("PrecipitationProbability")
    private int precipitationProbability;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of a string, three ints, a string, two Parcelables and an int is the wire
        // format, and the Parcel constructor must mirror it exactly.
        dest.writeString(this.date);
        dest.writeInt(this.epochDate);
        dest.writeInt(this.quarter);
        dest.writeInt(this.icon);
        dest.writeString(this.iconPhrase);
        // Each temperature is written with its class name so readParcelable can rebuild it; a null
        // temperature is written as null and read back as null.
        dest.writeParcelable(this.temperature, flags);
        dest.writeParcelable(this.realFeelTemperature, flags);
        dest.writeInt(this.precipitationProbability);
    }

    public DailyQuarterModel() {
    }

    protected DailyQuarterModel(Parcel in) {
        this.date = in.readString();
        this.epochDate = in.readInt();
        this.quarter = in.readInt();
        this.icon = in.readInt();
        this.iconPhrase = in.readString();
        this.temperature = in.readParcelable(TemperatureBean.class.getClassLoader());
        this.realFeelTemperature = in.readParcelable(TemperatureBean.class.getClassLoader());
        this.precipitationProbability = in.readInt();
    }

    public static final Parcelable.Creator<DailyQuarterModel> CREATOR = new DailyQuarterModelCreator();

    /**
     * Minimum and maximum of the quarter, each a single value with its unit.
     */
    public static class TemperatureBean implements Parcelable {
        @SerializedName("Minimum")
        private UnitValueBean minimum;
        @SerializedName("Maximum")
        private UnitValueBean maximum;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Minimum goes before maximum, matching the read order in the constructor below.
            dest.writeParcelable(this.minimum, flags);
            dest.writeParcelable(this.maximum, flags);
        }

        public TemperatureBean() {
        }

        protected TemperatureBean(Parcel in) {
            this.minimum = in.readParcelable(UnitValueBean.class.getClassLoader());
            this.maximum = in.readParcelable(UnitValueBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<TemperatureBean> CREATOR = new DailyQuarterTemperatureBeanCreator();
    }
}
