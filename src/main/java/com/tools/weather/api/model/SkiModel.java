/*
 * Holds a park name and code string pair and lets it pass between Android components as a
 * Parcelable, writing and reading the two strings in one fixed order.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description：滑雪场
 */
public class SkiModel implements Parcelable {

    private String park;
    private String code;

    public SkiModel(){

    }

    public String getCode() {
        return code;
    }

    public String getPark() {
        return park;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPark(String park) {
        this.park = park;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.park);
        dest.writeString(this.code);
    }

    protected SkiModel(Parcel in) {
        this.park = in.readString();
        this.code = in.readString();
    }

    public static final Creator<SkiModel> CREATOR = new Creator<SkiModel>() {
        @Override
        public SkiModel createFromParcel(Parcel source) {
            return new SkiModel(source);
        }

        @Override
        public SkiModel[] newArray(int size) {
            return new SkiModel[size];
        }
    };
}
