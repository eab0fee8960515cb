/*
 * Holds an hourly forecast as a list of WeatherModel entries plus the city and coordinates. The
 * JSON key list maps to the weathers field, the model is cached through CacheEntry, and it is
 * passed between components as a Parcelable. Like the daily model, it keeps one time zone and
 * pushes it into each hour whenever hours are read through getHourWeatherList or getItem, so the
 * zone must be set before reading. The feature flags all report false.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.api.WeatherFeatureSupport;
import com.tools.weather.api.SourceTypeAware;
import com.tools.weather.api.cache.CacheEntry;

import java.util.List;

public class WeatherHoursModel extends CacheEntry implements Parcelable, WeatherFeatureSupport, SourceTypeAware {
    private CityBean city;
    private CoordBean coord;
    private int cod;
    private int cnt;
    @SerializedName("list")
    private List<WeatherModel> weathers;

    protected TimeZoneModel timeZoneModel;
    private transient int sourceType;

    public WeatherHoursModel() {
    }

    public String getCountry() {
        if (city != null) {
            return city.getCountry();
        }
        return "";
    }

    /**
     * Sets the current zone on every entry each time it is called, then returns the list itself,
     * or null when it is absent.
     */
    public List<WeatherModel> getHourWeatherList() {
        if (weathers != null) {
            for (WeatherModel model : weathers) {
                model.setTimeZoneModel(timeZoneModel);
            }
        }
        return weathers;
    }

    /**
     * Sets the zone only on the requested entry. A null list or an index at or beyond the size
     * gives null. Only the upper bound is checked, so a negative index reaches List.get, which
     * throws IndexOutOfBoundsException.
     */
    public WeatherModel getItem(int index) {
        if (weathers != null && index < weathers.size()) {
            weathers.get(index).setTimeZoneModel(timeZoneModel);
            return weathers.get(index);
        }
        return null;
    }

    /**
     * 经纬度
     */
    public float getLat() {
        // Read from city rather than coord, so with no city the result is 0 even when coord is
        // present.
        if (city != null) {
            return city.getLat();
        }
        return 0f;
    }

    public float getLon() {
        if (city != null) {
            return city.getLon();
        }
        return 0f;
    }

    public TimeZoneModel getModel() {
        return timeZoneModel;
    }

    @Override
    public boolean hasNightData() {
        return false;
    }

    @Override
    public boolean hasTimeZone() {
        return false;
    }

    @Override
    public int getSourceType() {
        return sourceType;
    }

    @Override
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTimeZoneModel(TimeZoneModel timeZoneModel) {
        this.timeZoneModel = timeZoneModel;
    }

    @Override
    public boolean canRealFeeling() {
        return false;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.coord, flags);
        dest.writeInt(this.cod);
        dest.writeInt(this.cnt);
        dest.writeTypedList(this.weathers);
    }

    protected WeatherHoursModel(Parcel in) {
        this.city = in.readParcelable(CityBean.class.getClassLoader());
        this.coord = in.readParcelable(CoordBean.class.getClassLoader());
        this.cod = in.readInt();
        this.cnt = in.readInt();
        this.weathers = in.createTypedArrayList(WeatherModel.CREATOR);
    }

    public static final Creator<WeatherHoursModel> CREATOR = new Creator<WeatherHoursModel>() {
        @Override
        public WeatherHoursModel createFromParcel(Parcel source) {
            return new WeatherHoursModel(source);
        }

        @Override
        public WeatherHoursModel[] newArray(int size) {
            return new WeatherHoursModel[size];
        }
    };
}
