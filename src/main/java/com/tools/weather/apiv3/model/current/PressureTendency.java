/*
 * Keeps the pressure trend as two strings from the JSON, its display text and its code, and passes
 * both through a Parcel.
 */
package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Pressure trend: {"LocalizedText":"Steady","Code":"S"} (codes F, S, R).
 */
public class PressureTendency implements Parcelable {
    @SerializedName("LocalizedText")
    private String localizedText;
    @SerializedName("Code")
    private String code;

    public static final Parcelable.Creator<PressureTendency> CREATOR = new PressureTendencyCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text is written before code, and the Parcel constructor reads them back in the same
        // order.
        dest.writeString(this.localizedText);
        dest.writeString(this.code);
    }

    public PressureTendency() {
    }

    protected PressureTendency(Parcel in) {
        this.localizedText = in.readString();
        this.code = in.readString();
    }
}
