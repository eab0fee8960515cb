/*
 * Holds six float temperatures for one day: a day value, a minimum, a maximum, and night, evening
 * and morning readings. They are exposed read-only through getters and passed between components
 * as a Parcelable. No setters exist, so besides the Parcel constructor the fields keep their
 * default of 0 unless written directly.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TempBean implements Parcelable {

    private float day;
    private float min;
    private float max;
    private float night;
    private float eve;
    private float morn;

    public TempBean() {
    }

    public float getDay() {
        return day;
    }

    public float getEve() {
        return eve;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public float getMorn() {
        return morn;
    }

    public float getNight() {
        return night;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.day);
        dest.writeFloat(this.min);
        dest.writeFloat(this.max);
        dest.writeFloat(this.night);
        dest.writeFloat(this.eve);
        dest.writeFloat(this.morn);
    }

    protected TempBean(Parcel in) {
        this.day = in.readFloat();
        this.min = in.readFloat();
        this.max = in.readFloat();
        this.night = in.readFloat();
        this.eve = in.readFloat();
        this.morn = in.readFloat();
    }

    public static final Parcelable.Creator<TempBean> CREATOR = new Parcelable.Creator<TempBean>() {
        @Override
        public TempBean createFromParcel(Parcel source) {
            return new TempBean(source);
        }

        @Override
        public TempBean[] newArray(int size) {
            return new TempBean[size];
        }
    };
}
