/*
 * Holds one earthquake notice (headline, center name, outbreak time and image), filled from JSON
 * through Gson names and passed between components as a Parcelable. It has no setters, so its
 * values are fixed once it is parsed or unparcelled.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EarthQuakeModel implements Parcelable{

    /**
     * The three snake_case JSON keys map onto camelCase fields; image has no annotation, so its
     * key is "image".
     */
    @SerializedName("headline_text")
    private String headlineText;
    @SerializedName("center_name")
    private String centerName;
    /**
     * The time stays as the raw string from the payload, and nothing here parses it.
     */
    @SerializedName("outbreak_datetime")
    private String outbreakDatetime;
    private String image;

    public String getCenterName() {
        return centerName;
    }

    public String getHeadlineText() {
        return headlineText;
    }

    public String getImage() {
        return image;
    }

    public String getOutbreakDatetime() {
        return outbreakDatetime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings are written in a fixed order, and the Parcel constructor reads them in the
        // same order. Because they share one type, reordering one side swaps values silently
        // instead of failing.
        dest.writeString(this.headlineText);
        dest.writeString(this.centerName);
        dest.writeString(this.outbreakDatetime);
        dest.writeString(this.image);
    }

    public EarthQuakeModel() {
    }

    protected EarthQuakeModel(Parcel in) {
        this.headlineText = in.readString();
        this.centerName = in.readString();
        this.outbreakDatetime = in.readString();
        this.image = in.readString();
    }

    public static final Parcelable.Creator<EarthQuakeModel> CREATOR = new Parcelable.Creator<EarthQuakeModel>() {
        @Override
        public EarthQuakeModel createFromParcel(Parcel source) {
            return new EarthQuakeModel(source);
        }

        @Override
        public EarthQuakeModel[] newArray(int size) {
            return new EarthQuakeModel[size];
        }
    };
}
