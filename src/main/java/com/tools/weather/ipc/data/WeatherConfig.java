/*
 * Holds the user's temperature unit, wind speed unit and the selected weather page, and sends them
 * across processes as a Parcelable. Both units start at -1, meaning unset, and hold any int passed
 * in, with no check against the named constants. The page is nested as its own Parcelable and
 * needs WeatherPager's class loader when read back.
 */
package com.tools.weather.ipc.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WeatherConfig implements Parcelable {
  public static final Parcelable.Creator<WeatherConfig> CREATOR = new WeatherConfigCreator();
  public static final int TEMP_UNIT_TYPE_CELSIUS = 0;
  public static final int TEMP_UNIT_TYPE_FAHRENHEIT = 1;
  public static final int TEMP_UNIT_TYPE_NONE = -1;
  /**
   * Stays at -1 (TEMP_UNIT_TYPE_NONE) unless the constructor or the setter gives it a value.
   */
  private int temperatureUnit = TEMP_UNIT_TYPE_NONE;
  public static final int WIND_UNIT_TYPE_KMH = 0;
  public static final int WIND_UNIT_TYPE_MPH = 1;
  public static final int WIND_UNIT_TYPE_MS = 2;
  public static final int WIND_UNIT_TYPE_NONE = -1;
  private int windUnitType = WIND_UNIT_TYPE_NONE;

  /**
   * These codes name which setting changed; this class itself never reads them.
   */
  public static final int CONFIG_CHANGED_TYPE_TEMP = 0;
  public static final int CONFIG_CHANGED_TYPE_WIND = 1;
  public static final int CONFIG_CHANGED_TYPE_LOCAL = 2;

  private WeatherPager weatherPager;

  /**
   * 温度单位
   */
  @Retention(RetentionPolicy.SOURCE) public @interface TempUnitType {
  }

  /**
   * 风速单位
   */
  @Retention(RetentionPolicy.SOURCE) public @interface WindUnitType {
  }

  /**
   * 修改配置变更类型
   */
  @Retention(RetentionPolicy.SOURCE) public @interface ConfigChangedReason {
  }

  /**
   * Stores the values as given. A null pager is allowed, because writeParcelable records null and
   * readParcelable returns it.
   */
  public WeatherConfig(int temperatureUnit, int windUnitType, WeatherPager weatherPager) {
    this.temperatureUnit = temperatureUnit;
    this.windUnitType = windUnitType;
    this.weatherPager = weatherPager;
  }

  public int getTemperatureUnit() {
    return temperatureUnit;
  }

  public WeatherPager getWeatherPager() {
    return weatherPager;
  }

  public int getWindUnitType() {
    return windUnitType;
  }

  public void setTemperatureUnit(int temperatureUnit) {
    this.temperatureUnit = temperatureUnit;
  }

  public void setWeatherPager(WeatherPager weatherPager) {
    this.weatherPager = weatherPager;
  }

  public void setWindUnitType(int windUnitType) {
    this.windUnitType = windUnitType;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Both ints go first and the pager goes last, matching the read order in the Parcel constructor.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.temperatureUnit);
    dest.writeInt(this.windUnitType);
    dest.writeParcelable(this.weatherPager, flags);
  }

  protected WeatherConfig(Parcel in) {
    this.temperatureUnit = in.readInt();
    this.windUnitType = in.readInt();
    // The pager's class loader lets readParcelable find WeatherPager's CREATOR when this parcel is
    // read in another process.
    this.weatherPager = in.readParcelable(WeatherPager.class.getClassLoader());
  }
}
