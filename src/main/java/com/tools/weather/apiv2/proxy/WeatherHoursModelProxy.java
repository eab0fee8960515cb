/*
 * Turns the hourly part of a WeatherDataSet into the WeatherHoursModel shape. The outer class
 * keeps the hourly list and the location's time zone model. Both getHourWeatherList and getItem
 * wrap entries in a new WeatherHourlyModelProxy on every call. Each wrapper reads temperature,
 * precipitation, description, icon and wind from one HourlyWeatherModel, using 0 or "" when the
 * model is null in most getters. Parceling writes the hourly list and then the time zone model, in
 * the same order the Parcel constructor reads them.
 */
package com.tools.weather.apiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api2.WeatherIcons;
import com.tools.weather.api2.WeatherUtils;
import com.tools.weather.apiv2.model.HourlyWeatherModel;
import com.tools.weather.apiv2.model.LocalModel;
import com.tools.weather.apiv2.model.WeatherDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class WeatherHoursModelProxy extends WeatherHoursModel {
    public static WeatherHoursModel getInstance(WeatherDataSet weatherDataSet) {
        return new WeatherHoursModelProxy(weatherDataSet);
    }

    private List<HourlyWeatherModel> hourlyWeatherModels;

    /**
     * timeZoneModel is the inherited WeatherHoursModel field; it stays null when the data set or
     * its local model is missing.
     */
    public WeatherHoursModelProxy(WeatherDataSet weatherDataSet) {
        if (weatherDataSet != null) {
            hourlyWeatherModels = weatherDataSet.getHourlyWeatherList();
            LocalModel localModel = weatherDataSet.getLocal();
            if (localModel != null) {
                timeZoneModel = localModel.getTimeZoneModel();
            }
        }

    }

    @Override
    public List<WeatherModel> getHourWeatherList() {
        // A null hourly list gives null, while an empty hourly list gives an empty list.
        if (hourlyWeatherModels == null) return null;

        List<WeatherModel> weatherModels = new ArrayList<>();
        for (HourlyWeatherModel model : hourlyWeatherModels) {

            weatherModels.add(new WeatherHourlyModelProxy(model, timeZoneModel));
        }
        return weatherModels;
    }

    @Override
    public WeatherModel getItem(int index) {
        // An index at or past the size returns null instead of throwing. Each hit builds a new
        // wrapper, so repeated calls return distinct objects.
        if (hourlyWeatherModels != null && index < hourlyWeatherModels.size()) {
            HourlyWeatherModel model = hourlyWeatherModels.get(index);
            return new WeatherHourlyModelProxy(model, timeZoneModel);
        }

        return null;
    }

    @Override
    public int getVersion() {
        return 2;
    }

    /**
     * Holds its own copy of the time zone model, which getDt uses and getTimeZoneModel returns.
     */
    public static class WeatherHourlyModelProxy extends WeatherModel {
        private HourlyWeatherModel hourlyWeatherModel;
        private TimeZoneModel timeZoneModel;

        public WeatherHourlyModelProxy(HourlyWeatherModel hourlyWeatherModel, TimeZoneModel timeZoneModel) {
            this.hourlyWeatherModel = hourlyWeatherModel;
            this.timeZoneModel = timeZoneModel;
        }

        @Override
        public float getCurrentTemp() {
            if (hourlyWeatherModel != null) {
                return hourlyWeatherModel.getTemperature();
            }
            return 0;
        }

        @Override
        public long getDt() {
            TimeZone timeZone = null;
            if (timeZoneModel != null) {
                timeZone = timeZoneModel.getTimeZone();
            }

            if (hourlyWeatherModel != null) {
                // The hourly time string holds only an hour and an AM/PM marker. Any date part of
                // the result comes from WeatherUtils.parseTime, not from the string.
                return WeatherUtils.parseTime("hh a", hourlyWeatherModel.getTime(), timeZone);
            }

            return 0;
        }

        @Override
        public float getPrecip() {
            if (hourlyWeatherModel != null) {
                return hourlyWeatherModel.getPrecip();
            }
            return 0;
        }

        @Override
        public float getRealFeelTemp() {
            if (hourlyWeatherModel != null) {
                return hourlyWeatherModel.getRealTemp();
            }
            return 0;
        }

        @Override
        public TimeZoneModel getTimeZoneModel() {
            return timeZoneModel;
        }

        @Override
        public String getWeatherDesc() {
            if (hourlyWeatherModel != null) {
                return hourlyWeatherModel.getDesc();
            }
            return "";
        }

        @Override
        public int getWeatherID() {
            // Every hour uses the daytime flag (true) when mapping its icon code.
            return WeatherIcons.getInstance().getEffectCode(hourlyWeatherModel.getWeatherIcon(), true);
        }

        @Override
        public String getWeatherIcon() {

            if (hourlyWeatherModel != null) {
                return WeatherIcons.getInstance().getIconPath(hourlyWeatherModel.getWeatherIcon(), true);
            }

            return "";
        }

        @Override
        public float getWindSpeed() {

            if (hourlyWeatherModel != null) {
                // Wind speed goes through WeatherUtils.kmhToMs, the same conversion the daily
                // proxy uses.
                return WeatherUtils.kmhToMs(hourlyWeatherModel.getWindSpeed());
            }
            return 0;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is super, then the list, then the time zone model; the Parcel constructor
        // below reads in this order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.hourlyWeatherModels);
        dest.writeParcelable(this.timeZoneModel, flags);
    }

    protected WeatherHoursModelProxy(Parcel in) {
        super(in);
        this.hourlyWeatherModels = in.createTypedArrayList(HourlyWeatherModel.CREATOR);
        this.timeZoneModel = in.readParcelable(TimeZoneModel.class.getClassLoader());
    }

    /**
     * Parcelable needs this static CREATOR to rebuild the proxy through its protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<WeatherHoursModelProxy> CREATOR = new Parcelable.Creator<WeatherHoursModelProxy>() {
        @Override
        public WeatherHoursModelProxy createFromParcel(Parcel source) {
            return new WeatherHoursModelProxy(source);
        }

        @Override
        public WeatherHoursModelProxy[] newArray(int size) {
            return new WeatherHoursModelProxy[size];
        }
    };
}
