/*
 * Models the top of the forecast document: the repeated day children of a forecast element form
 * the daily list, and an hourly child holds the hour list. Convenience getters treat the first
 * daily entry as the current day and return empty values when the list or its daytime block is
 * missing. The two lists parcel as typed lists.
 */
package com.tools.weather.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Default(DefaultType.FIELD)
@Root(name = "forecast", strict = false)
public class ForecastModel implements Parcelable {
    /**
     * inline = true means the day elements sit directly under forecast, with no wrapping list
     * element.
     */
    @ElementList(inline = true, type = DailyWeatherModel.class)
    private List<DailyWeatherModel> list;


    /**
     * Not inline: the hour entries are read from inside a wrapping hourly element.
     */
    @ElementList(name = "hourly")
    private List<HourlyWeatherModel> hourlyWeatherList;

    public ForecastModel() {
    }

    /**
     * Returns the date only when the first day also has a daytime block; otherwise it returns an
     * empty string, even if that day's date is present.
     */
    public String getCurrentDate() {
        return (list != null && !list.isEmpty() && list.get(0).getDayLightWeather() != null) ? list.get(0).getTime() : "";
    }

    /**
     * Returns null, not an empty string, when there are no days.
     */
    public String getCurrentDaySunrise() {
        return (list != null && !list.isEmpty()) ? list.get(0).getSunrise() : null;
    }

    public String getCurrentDaySunset() {
        return (list != null && !list.isEmpty()) ? list.get(0).getSunset() : null;
    }

    /**
     * Widens the int maximum from the first day's daytime block to float; returns 0 when no such
     * block exists.
     */
    public float getCurrentMaxTemp() {
        return (list != null && !list.isEmpty() && list.get(0).getDayLightWeather() != null) ? list.get(0).getDayLightWeather().getMaxTemp() : 0;
    }

    public float getCurrentMinTemp() {
        return (list != null && !list.isEmpty() && list.get(0).getDayLightWeather() != null) ? list.get(0).getDayLightWeather().getMinTemp() : 0;
    }


    public List<DailyWeatherModel> getDailyWeatherList() {
        return list;
    }

    public List<HourlyWeatherModel> getHourlyWeatherList() {
        return hourlyWeatherList;
    }

    @Override
    public String toString() {
        // Shows only the first daily entry and the first hourly entry, not the whole lists.
        return "ForecastModel{" +
                "list=" + list.get(0) +
                ", hourlyWeatherList=" + hourlyWeatherList.get(0) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores each entry through its own writeToParcel; the constructor must
        // read the daily list first to match this order.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.hourlyWeatherList);
    }

    protected ForecastModel(Parcel in) {
        this.list = in.createTypedArrayList(DailyWeatherModel.CREATOR);
        this.hourlyWeatherList = in.createTypedArrayList(HourlyWeatherModel.CREATOR);
    }

    public static final Parcelable.Creator<ForecastModel> CREATOR = new Parcelable.Creator<ForecastModel>() {
        @Override
        public ForecastModel createFromParcel(Parcel source) {
            return new ForecastModel(source);
        }

        @Override
        public ForecastModel[] newArray(int size) {
            return new ForecastModel[size];
        }
    };
}
