/*
 * Carries time zone and location details for one place between processes as a Parcelable. Fields
 * are written and read back in one fixed order, and TimeZoneModelCreator rebuilds instances
 * through the protected Parcel constructor. Callers get a TimeZone from the stored id and fall
 * back to the device default when the id is empty.
 */
package com.tools.weather.ipc.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.TimeZone;

public class TimeZoneModel implements Parcelable {
  /**
   * Android looks up this static CREATOR by name when it unparcels the class, so it has to stay
   * public and static.
   */
  public static final Creator<TimeZoneModel> CREATOR = new TimeZoneModelCreator();
  private String sunrise;
  private double lng;
  private String countryCode;
  private int gmtOffset;
  private int rawOffset;
  private String sunset;
  private String timezoneId;
  private int dstOffset;
  private String countryName;
  private String time;
  /**
   * Latitude is a float while longitude is a double, so each one must be written and read with its
   * own matching Parcel call.
   */
  private float lat;

  public TimeZoneModel() {}

  /**
   * Fills in only the offsets and the id from the device zone. Both offsets take the raw offset,
   * so daylight saving is left out and dstOffset stays 0. The remaining fields stay null or zero.
   */
  public static TimeZoneModel getDefaultTimeZone() {
    TimeZoneModel model = new TimeZoneModel();
    TimeZone defaultTimeZone = TimeZone.getDefault();
    model.rawOffset = defaultTimeZone.getRawOffset();
    model.gmtOffset = defaultTimeZone.getRawOffset();
    model.timezoneId = defaultTimeZone.getID();
    return model;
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
    // An id that is null or empty gives the device default zone instead of asking
    // TimeZone.getTimeZone for an empty id.
    return TextUtils.isEmpty(timezoneId) ? TimeZone.getDefault() : TimeZone.getTimeZone(timezoneId);
  }

  public String getTimezoneId() {
    // Returns an empty string for a null id, so callers can use the result without a null check.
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
    return "TimeZoneModel{"
        + "sunrise='"
        + sunrise
        + '\''
        + ", lng="
        + lng
        + ", countryCode='"
        + countryCode
        + '\''
        + ", gmtOffset="
        + gmtOffset
        + ", rawOffset="
        + rawOffset
        + ", sunset='"
        + sunset
        + '\''
        + ", timezoneId='"
        + timezoneId
        + '\''
        + ", dstOffset="
        + dstOffset
        + ", countryName='"
        + countryName
        + '\''
        + ", time='"
        + time
        + '\''
        + ", lat="
        + lat
        + '}';
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The write order must match the Parcel constructor field by field. Moving or adding a field on
   * only one side shifts every later read.
   */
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

  public TimeZoneModel(String timezoneId) {
    this.timezoneId = timezoneId;
  }

  /**
   * Reads the fields in exactly the order that writeToParcel wrote them.
   */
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
}
