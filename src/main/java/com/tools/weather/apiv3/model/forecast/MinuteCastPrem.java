/*
 * Wraps a single SummaryBean of phrases and a type id, which Gson fills and which passes through a
 * Parcel as one nested Parcelable.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Premium MinuteCast outlook; only its summary is kept.
 */
public class MinuteCastPrem implements Parcelable {
    @SerializedName("Summary")
    private SummaryBean summary;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null summary is written as null, and the constructor reads it back as null.
        dest.writeParcelable(this.summary, flags);
    }

    public MinuteCastPrem() {
    }

    protected MinuteCastPrem(Parcel in) {
        this.summary = in.readParcelable(SummaryBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MinuteCastPrem> CREATOR = new MinuteCastPremCreator();

    /**
     * Phrases of the outlook: for the whole span and for the first 60 minutes.
     */
    public static class SummaryBean implements Parcelable {
        @SerializedName("Phrase")
        private String phrase;
        /**
         * The annotation links this field to the JSON key Phrase_60, so renaming the field alone
         * keeps parsing intact, but changing the annotation leaves the field null.
         */
        @SerializedName("Phrase_60")
        private String phrase60;
        @SerializedName("TypeId")
        private int typeId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both phrases go out first and then the type id; the constructor reads them back in
            // this order.
            dest.writeString(this.phrase);
            dest.writeString(this.phrase60);
            dest.writeInt(this.typeId);
        }

        public SummaryBean() {
        }

        protected SummaryBean(Parcel in) {
            this.phrase = in.readString();
            this.phrase60 = in.readString();
            this.typeId = in.readInt();
        }

        public static final Parcelable.Creator<SummaryBean> CREATOR = new MinuteCastPremSummaryBeanCreator();
    }
}
