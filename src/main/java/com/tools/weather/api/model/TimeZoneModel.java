/*
 * Describes a location's time zone (id, offsets, country, sunrise, sunset, time strings and
 * coordinates) and serves as both a CacheEntry and a Parcelable. getDefaultTimeZone builds a
 * fallback from the device zone. getTimeZone turns the stored id into a java.util.TimeZone, and
 * getTimezoneId gives an id string that is never null. writeToParcel and the Parcel constructor
 * handle all eleven fields in the same order.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tools.weather.api.cache.CacheEntry;

import java.util.TimeZone;

public class TimeZoneModel extends CacheEntry implements Parcelable {
 
    private String sunrise;
    /**
     * lng is a double while lat is a float, and the Parcel code writes each at its own width.
     * Changing either type means changing both the write and the read.
     */
    private double lng;
    private String countryCode;
    private int gmtOffset;
    private int rawOffset;
    private String sunset;
    private String timezoneId;
    private int dstOffset;
    private String countryName;
    private String time;
    private float lat;

    /**
     * 生成一个默认的时区数据
     */
    public static TimeZoneModel getDefaultTimeZone() {
        // Both offsets take the device zone's raw offset in milliseconds, which leaves out
        // daylight saving, and dstOffset keeps its default of 0. For a device in a UTC+8 zone,
        // both fields become 28800000.
        TimeZoneModel defaultTimeZone = new TimeZoneModel();
        TimeZone tz = TimeZone.getDefault();
        defaultTimeZone.rawOffset = tz.getRawOffset();
        defaultTimeZone.gmtOffset = tz.getRawOffset();
        defaultTimeZone.timezoneId = tz.getID();
        return defaultTimeZone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getDstOffset() {
        return dstOffset;
    }

    public int getGmtOffset() {
        return gmtOffset;
    }

    public float getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getRawOffset() {
        return rawOffset;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getTime() {
        return time;
    }

    public TimeZone getTimeZone() {
        // A null or empty id falls back to the device's zone. A non-empty id the JVM does not
        // recognise makes TimeZone.getTimeZone return GMT rather than fail.
        if (TextUtils.isEmpty(timezoneId)) {
            return TimeZone.getDefault();
        } else {
            return TimeZone.getTimeZone(timezoneId);
        }
    }

    public String getTimezoneId() {
        // Returns an empty string instead of null, so callers can compare or concatenate without a
        // null check.
        return timezoneId == null ? "" : timezoneId;
    }
    
    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "TimeZoneModel{" +
                "sunrise='" + sunrise + '\'' +
                ", lng=" + lng +
                ", countryCode='" + countryCode + '\'' +
                ", gmtOffset=" + gmtOffset +
                ", rawOffset=" + rawOffset +
                ", sunset='" + sunset + '\'' +
                ", timezoneId='" + timezoneId + '\'' +
                ", dstOffset=" + dstOffset +
                ", countryName='" + countryName + '\'' +
                ", time='" + time + '\'' +
                ", lat=" + lat +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sunrise);
        dest.writeDouble(this.lng);
        dest.writeString(this.countryCode);
        dest.writeInt(this.gmtOffset);
        dest.writeInt(this.rawOffset);
        dest.writeString(this.sunset);
        dest.writeString(this.timezoneId);
        dest.writeInt(this.dstOffset);
        dest.writeString(this.countryName);
        dest.writeString(this.time);
        dest.writeFloat(this.lat);
    }

    public TimeZoneModel() {
    }

    /**
     * Sets only the id, which getTimeZone later resolves; every other field keeps its default.
     */
    public TimeZoneModel(String timezoneId){
        this.timezoneId = timezoneId;
    }
    protected TimeZoneModel(Parcel in) {
        this.sunrise = in.readString();
        this.lng = in.readDouble();
        this.countryCode = in.readString();
        this.gmtOffset = in.readInt();
        this.rawOffset = in.readInt();
        this.sunset = in.readString();
        this.timezoneId = in.readString();
        this.dstOffset = in.readInt();
        this.countryName = in.readString();
        this.time = in.readString();
        this.lat = in.readFloat();
    }

    public static final Parcelable.Creator<TimeZoneModel> CREATOR = new Parcelable.Creator<TimeZoneModel>() {
        @Override
        public TimeZoneModel createFromParcel(Parcel source) {
            return new TimeZoneModel(source);
        }

        @Override
        public TimeZoneModel[] newArray(int size) {
            return new TimeZoneModel[size];
        }
    };
}
