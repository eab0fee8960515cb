/*
 * Models the MinuteCast answer as one overall SummaryBean plus a list of SummariesBean stretches,
 * all filled by Gson from the JSON. Each class passes through a Parcel by writing its fields in a
 * fixed order that its Parcel constructor reads back, and the list travels as a typed list. The
 * nested SummaryBean here is a different class from MinuteCastPrem.SummaryBean, with different
 * fields.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * MinuteCast precipitation outlook for the next two hours (forecasts/v1/minute).
 */
public class MinuteCast implements Parcelable {
    @SerializedName("Summary")
    private SummaryBean summary;
    @SerializedName("Summaries")
    private List<SummariesBean> summaries;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.summary, flags);
        // writeTypedList writes the count and then each element without class names, so the reader
        // must know the element type; the constructor supplies SummariesBean.CREATOR for that. A
        // null list is written as -1 and comes back null.
        dest.writeTypedList(this.summaries);
    }

    public MinuteCast() {
    }

    protected MinuteCast(Parcel in) {
        // The summary is stored with its class name, so readParcelable uses this loader to find
        // MinuteCast.SummaryBean.
        this.summary = in.readParcelable(SummaryBean.class.getClassLoader());
        this.summaries = in.createTypedArrayList(SummariesBean.CREATOR);
    }

    public static final Parcelable.Creator<MinuteCast> CREATOR = new MinuteCastCreator();

    /**
     * Overall phrase of the outlook, e.g. "No precipitation for at least 120 min".
     */
    public static class SummaryBean implements Parcelable {
        @SerializedName("Phrase")
        private String phrase;
        @SerializedName("Type")
        private String type;
        @SerializedName("TypeId")
        private int typeId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.phrase);
            dest.writeString(this.type);
            dest.writeInt(this.typeId);
        }

        public SummaryBean() {
        }

        protected SummaryBean(Parcel in) {
            this.phrase = in.readString();
            this.type = in.readString();
            this.typeId = in.readInt();
        }

        public static final Parcelable.Creator<SummaryBean> CREATOR = new MinuteCastSummaryBeanCreator();
    }

    /**
     * One stretch of minutes with the same precipitation type.
     */
    public static class SummariesBean implements Parcelable {
        /**
         * Gson reads the minute offsets and the count as ints from the JSON, and missing keys
         * leave 0.
         */
        @SerializedName("StartMinute")
        private int startMinute;
        @SerializedName("EndMinute")
        private int endMinute;
        @SerializedName("CountMinute")
        private int countMinute;
        @SerializedName("MinuteText")
        private String minuteText;
        @SerializedName("Type")
        private String type;
        @SerializedName("TypeId")
        private int typeId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three ints, two strings and one int: the constructor below reads exactly this
            // pattern.
            dest.writeInt(this.startMinute);
            dest.writeInt(this.endMinute);
            dest.writeInt(this.countMinute);
            dest.writeString(this.minuteText);
            dest.writeString(this.type);
            dest.writeInt(this.typeId);
        }

        public SummariesBean() {
        }

        protected SummariesBean(Parcel in) {
            this.startMinute = in.readInt();
            this.endMinute = in.readInt();
            this.countMinute = in.readInt();
            this.minuteText = in.readString();
            this.type = in.readString();
            this.typeId = in.readInt();
        }

        public static final Parcelable.Creator<SummariesBean> CREATOR = new MinuteCastSummariesBeanCreator();
    }
}
