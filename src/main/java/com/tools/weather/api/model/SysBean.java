package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OpenWeatherMap "sys" block: country code and sunrise/sunset. The JSON gives epoch seconds; the getters give
 * milliseconds, as WeatherModel's other times (getDt) and the sun card expect.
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
        // Seconds times 1000 in long arithmetic, so 1500000000 becomes 1500000000000 without
        // overflow.
        return sunrise * 1000L;
    }

    public long getSunset() {
        // Same seconds-to-milliseconds conversion as getSunrise.
        return sunset * 1000L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country);
        // The raw seconds go into the parcel, not the milliseconds from the getters. A round trip
        // therefore does not multiply twice.
        dest.writeLong(this.sunrise);
        dest.writeLong(this.sunset);
    }

    /**
     * Read order must match writeToParcel: country, sunrise, sunset.
     */
    protected SysBean(Parcel in) {
        this.country = in.readString();
        this.sunrise = in.readLong();
        this.sunset = in.readLong();
    }

    public static final Parcelable.Creator<SysBean> CREATOR = new Parcelable.Creator<SysBean>() {
        @Override
        public SysBean createFromParcel(Parcel source) {
            return new SysBean(source);
        }

        @Override
        public SysBean[] newArray(int size) {
            return new SysBean[size];
        }
    };
}
