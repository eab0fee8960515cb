package com.tools.weather.apiv3.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One measured value with its unit, e.g. {"Value":24.7,"Unit":"C","UnitType":17}.
 */
public class UnitValueBean implements Parcelable {
    // Kept as text: Gson reads a JSON number into a String field, and callers parse it with Float.valueOf.
    @SerializedName("Value")
    private String value;
    @SerializedName("Unit")
    private String unit;
    @SerializedName("UnitType")
    private int unitType;

    public String getValue() {
        return value;
    }

    public static final Parcelable.Creator<UnitValueBean> CREATOR = new UnitValueBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order value, unit, unitType must match the Parcel constructor; a mismatch shifts
        // every later read.
        dest.writeString(this.value);
        dest.writeString(this.unit);
        // unitType is a primitive, so a UnitType missing from the JSON stays 0 and is parcelled as
        // 0.
        dest.writeInt(this.unitType);
    }

    public UnitValueBean() {
    }

    protected UnitValueBean(Parcel in) {
        this.value = in.readString();
        this.unit = in.readString();
        this.unitType = in.readInt();
    }
}
