/*
 * Holds a list of WeatherModel entries together with city, coordinate, count and code fields,
 * which Gson fills from JSON and which travel between processes as a Parcelable rebuilt by
 * WeatherHoursModelCreator. A TimeZoneModel set on this object is handed down to every entry
 * whenever the list is read.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.ipc.data.CompatibleModel;
import com.tools.weather.ipc.data.TimeZoneModel;

import java.util.List;

public class WeatherHoursModel implements Parcelable,CompatibleModel {

    private int cod;
    private CityBean city;
    private CoordBean coord;
    private int cnt;
    @SerializedName("list")
    private List<WeatherModel> weathers;
    /**
     * This field is not written to the Parcel, so an unparceled copy holds null here until
     * setTimeZoneModel is called again.
     */
    protected TimeZoneModel timeZoneModel;

    public WeatherHoursModel() {
    }

    public String getCountry() {
        return null != city ? city.getCountry() : "";
    }

    /**
     * Each call stamps the current timeZoneModel onto every entry, so setTimeZoneModel must run
     * first. The stored list itself is returned, or null when no list was set.
     */
    public List<WeatherModel> getHourWeatherList() {
        if (null != weathers) {
            for (WeatherModel model : weathers) {
                model.setTimeZoneModel(timeZoneModel);
            }
        }
        return weathers;
    }

    public float getLat() {
        return null != city ? city.getLat() : 0;
    }

    public float getLon() {
        return null != city ? city.getLon() : 0;
    }

    public TimeZoneModel getModel() {
        return timeZoneModel;
    }

    public void setTimeZoneModel(TimeZoneModel timeZoneModel) {
        this.timeZoneModel = timeZoneModel;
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
        // The Parcel constructor reads city, coord, cod, cnt and then the list in exactly this
        // order; changing only one side misreads every later field.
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

    public static final Creator<WeatherHoursModel> CREATOR = new WeatherHoursModelCreator();

}
