/*
 * Names one weather page: a place found by device location, a city the user searched for, or an
 * invalid placeholder, marked by type. The coordinates, city, country and type cross processes as
 * a Parcelable. pageNo is never parceled, so it goes back to 0 on the receiving side. equals
 * treats pages of the same type as matching when their coordinates or their city match.
 */
package com.tools.weather.ipc.data;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class WeatherPager implements Parcelable, Cloneable {
  public static final int TYPE_USER_LOCATION = 0;
  public static final int TYPE_USER_SEARCH_CITY = 1;
  public static final int TYPE_INVAILD = -1;
  public static final Parcelable.Creator<WeatherPager> CREATOR = new WeatherPagerCreator();
  private float lat;
  private float lon;
  private String city;
  private String country;
  private int type;
  /**
   * Never written to the parcel, so a pager rebuilt from one always has pageNo 0.
   */
  private int pageNo = 0;

  /**
   * Converts double coordinates to float, so nearby positions can collapse to the same value and
   * then compare equal.
   */
  public WeatherPager(Location location) {
    lat = (float) location.getLatitude();
    lon = (float) location.getLongitude();
    type = TYPE_USER_LOCATION;
  }

  /**
   * Gives type -1 with lat and lon at 0 and a null city.
   */
  public static WeatherPager getInvaildWeatherPager() {
    return new WeatherPager();
  }

  /**
   * Matches when types are equal and either both coordinates are exactly equal or this city is
   * non-null and equal. For example, two invalid pagers (type -1, both at 0,0) are equal. Any
   * other case falls back to identity.
   */
  @Override public boolean equals(Object obj) {
    if (obj instanceof WeatherPager) {
      WeatherPager pagerInfo = ((WeatherPager) obj);
      if (getType() == pagerInfo.getType()) {
        if (lat == pagerInfo.getLat() && lon == pagerInfo.getLon()) {
          return true;
        } else if (city != null && city.equals(pagerInfo.getCity())) {
          return true;
        }
      }
    }
    return super.equals(obj);
  }

  public String getCity() {
    return city;
  }

  public String getCountry() {
    return country;
  }

  public float getLat() {
    return lat;
  }

  public float getLon() {
    return lon;
  }

  public int getPageNo() {
    return pageNo;
  }

  public int getType() {
    return type;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setLat(float lat, float lon) {
    this.lat = lat;
    this.lon = lon;
  }

  public void setPageNo(int pageNo) {
    this.pageNo = pageNo;
  }

  @Override public String toString() {
    return "WeatherPager{"
        + "lat="
        + lat
        + ", lon="
        + lon
        + ", city='"
        + city
        + '\''
        + ", country='"
        + country
        + '\''
        + ", type="
        + type
        + ", pageNo="
        + pageNo
        + '}';
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Writes lat, lon, city, country and type in the order the Parcel constructor reads them. pageNo
   * is left out.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(this.lat);
    dest.writeFloat(this.lon);
    dest.writeString(this.city);
    dest.writeString(this.country);
    dest.writeInt(this.type);
  }

  public WeatherPager(Parcel in) {
    this.lat = in.readFloat();
    this.lon = in.readFloat();
    this.city = in.readString();
    this.country = in.readString();
    this.type = in.readInt();
  }

  /**
   * A pager made with no arguments starts as TYPE_INVAILD (-1) at coordinates 0,0.
   */
  public WeatherPager() {
    type = TYPE_INVAILD;
  }
}
