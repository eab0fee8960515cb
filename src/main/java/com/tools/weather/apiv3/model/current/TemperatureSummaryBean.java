/*
 * Holds three temperature ranges for past periods. Each range is a MinMaxBean whose minimum and
 * maximum are UnitBeans, so one range ends up as four numbers across two unit systems. Gson builds
 * the whole tree from the JSON, and the Parcel path writes each level as a nested Parcelable.
 */
package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.apiv3.model.UnitBeans;

/**
 * Temperature ranges over the past 6, 12 and 24 hours.
 */
public class TemperatureSummaryBean implements Parcelable {
    @SerializedName("Past6HourRange")
    private MinMaxBean past6HourRange;
    @SerializedName("Past12HourRange")
    private MinMaxBean past12HourRange;
    @SerializedName("Past24HourRange")
    private MinMaxBean past24HourRange;

    public static final Parcelable.Creator<TemperatureSummaryBean> CREATOR = new TemperatureSummaryBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ranges are written from the shortest period to the longest; the constructor reads them
        // in that order with the MinMaxBean class loader.
        dest.writeParcelable(this.past6HourRange, flags);
        dest.writeParcelable(this.past12HourRange, flags);
        dest.writeParcelable(this.past24HourRange, flags);
    }

    public TemperatureSummaryBean() {
    }

    protected TemperatureSummaryBean(Parcel in) {
        this.past6HourRange = in.readParcelable(MinMaxBean.class.getClassLoader());
        this.past12HourRange = in.readParcelable(MinMaxBean.class.getClassLoader());
        this.past24HourRange = in.readParcelable(MinMaxBean.class.getClassLoader());
    }

    /**
     * Minimum and maximum of one range, each in both unit systems.
     */
    public static class MinMaxBean implements Parcelable {
        /**
         * Unlike DailyQuarterModel.TemperatureBean, each bound here is a UnitBeans that holds both
         * metric and imperial values.
         */
        @SerializedName("Minimum")
        private UnitBeans minimum;
        @SerializedName("Maximum")
        private UnitBeans maximum;

        public static final Parcelable.Creator<MinMaxBean> CREATOR = new MinMaxBeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Minimum comes before maximum on both write and read, and a null bound comes back as
            // null.
            dest.writeParcelable(this.minimum, flags);
            dest.writeParcelable(this.maximum, flags);
        }

        public MinMaxBean() {
        }

        protected MinMaxBean(Parcel in) {
            this.minimum = in.readParcelable(UnitBeans.class.getClassLoader());
            this.maximum = in.readParcelable(UnitBeans.class.getClassLoader());
        }
    }
}
