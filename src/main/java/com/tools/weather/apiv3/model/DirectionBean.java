/*
 * Holds a wind direction that Gson reads from the capitalised keys, and carries it between
 * components as a Parcelable.
 */
package com.tools.weather.apiv3.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Wind direction: {"Degrees":225,"Localized":"SW","English":"SW"}.
 */
public class DirectionBean implements Parcelable {
    /**
     * Degrees has no getter here; it is only kept through parcelling.
     */
    @SerializedName("Degrees")
    private float degrees;
    @SerializedName("Localized")
    private String localized;
    @SerializedName("English")
    private String english;

    public String getEnglish() {
        return english;
    }

    public String getLocalized() {
        return localized;
    }

    public static final Parcelable.Creator<DirectionBean> CREATOR = new DirectionBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (degrees, localized, english) is the order the Parcel constructor reads
        // back.
        dest.writeFloat(this.degrees);
        dest.writeString(this.localized);
        dest.writeString(this.english);
    }

    public DirectionBean() {
    }

    protected DirectionBean(Parcel in) {
        this.degrees = in.readFloat();
        this.localized = in.readString();
        this.english = in.readString();
    }
}
