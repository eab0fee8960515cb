/*
 * Parcelable holder for a country code and two long sunrise and sunset values, read through
 * getters. Within this class only the Parcel constructor sets the fields, so an instance from the
 * no-arg constructor returns null and 0.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JSON "sys" block: country code and sunrise/sunset; same fields and parcel order as api.model.SysBean.
 */
public class SysBean implements Parcelable {
    private String country;
    private long sunrise;
    private long sunset;

    public SysBean() {
    }

    public String getCountry() {
        return country;
    }

    public long getSunrise() {
        return sunrise;
    }

    public long getSunset() {
        return sunset;
    }

    public static final Creator<SysBean> CREATOR = new SysBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order string, long, long must match the reads in the Parcel constructor;
        // changing one side alone shifts every value after it.
        dest.writeString(this.country);
        dest.writeLong(this.sunrise);
        dest.writeLong(this.sunset);
    }

    protected SysBean(Parcel in) {
        this.country = in.readString();
        this.sunrise = in.readLong();
        this.sunset = in.readLong();
    }

}
