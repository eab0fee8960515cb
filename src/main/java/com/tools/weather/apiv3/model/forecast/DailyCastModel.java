/*
 * Holds a daily forecast response as Gson maps it from JSON: one Headline object plus a list of
 * DailyForecastBean days. Both the model and its nested Headline can be written to an Android
 * Parcel and read back. Each pair of writeToParcel and Parcel constructor keeps the same field
 * order.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * DailyForecasts	array
 * Headline	object
 */

public class DailyCastModel implements Parcelable {
    @SerializedName("Headline")
    private Headline headline;
    @SerializedName("DailyForecasts")
    private List<DailyForecastBean> dailyForecasts;


    public List<DailyForecastBean> getDailyForecasts() {
        return dailyForecasts;
    }

    public Headline getHeadline() {
        return headline;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static class Headline implements Parcelable {
        @SerializedName("EffectiveDate")
        private String effectiveDate;
        @SerializedName("EffectiveEpochDate")
        private int effectiveEpochDate;
        @SerializedName("Severity")
        private int severity;
        @SerializedName("Text")
        private String text;
        @SerializedName("Category")
        private String category;
        @SerializedName("EndDate")
        private String endDate;
        @SerializedName("EndEpochDate")
        private int endEpochDate;

        public String getCategory() {
            return category;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public int getEffectiveEpochDate() {
            return effectiveEpochDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getEndEpochDate() {
            return endEpochDate;
        }

        public int getSeverity() {
            return severity;
        }

        public String getText() {
            return text;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields go out in a fixed order that the Parcel constructor below reads back one for
            // one. Adding, removing or reordering a field here without doing the same there shifts
            // every later value.
            dest.writeString(this.effectiveDate);
            dest.writeInt(this.effectiveEpochDate);
            dest.writeInt(this.severity);
            dest.writeString(this.text);
            dest.writeString(this.category);
            dest.writeString(this.endDate);
            dest.writeInt(this.endEpochDate);
        }

        public Headline() {
        }

        protected Headline(Parcel in) {
            this.effectiveDate = in.readString();
            this.effectiveEpochDate = in.readInt();
            this.severity = in.readInt();
            this.text = in.readString();
            this.category = in.readString();
            this.endDate = in.readString();
            this.endEpochDate = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field by name when it unparcels a Headline.
         */
        public static final Parcelable.Creator<Headline> CREATOR = new HeadlineCreator();

        @Override
        public int describeContents() {
            return 0;
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The headline is written together with its class name so readParcelable can rebuild it.
        // The forecast list is written as a typed list, with its length first.
        dest.writeParcelable(this.headline, flags);
        dest.writeTypedList(this.dailyForecasts);
    }

    public DailyCastModel() {
    }

    protected DailyCastModel(Parcel in) {
        // Reads in the same order as writeToParcel: the headline first, then the list rebuilt item
        // by item with DailyForecastBean.CREATOR.
        this.headline = in.readParcelable(Headline.class.getClassLoader());
        this.dailyForecasts = in.createTypedArrayList(DailyForecastBean.CREATOR);
    }

    public static final Parcelable.Creator<DailyCastModel> CREATOR = new DailyCastModelCreator();
}
