/*
 * Adapts the hourly forecasts of a WeatherDataSet to the WeatherHoursModel API, keeping the raw
 * HourlyWeatherModel list and the location's TimeZoneModel. getHourWeatherList wraps each hourly
 * entry in a WeatherHourlyModelProxy, which reads temperature, description, icon and time from it
 * on demand and returns 0, -1 or an empty string when the entry is null. The outer class parcels
 * its list and time zone after the superclass state.
 */
package com.tools.weather.ipc.data.apiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.ipc.Utils;
import com.tools.weather.ipc.WeatherState;
import com.tools.weather.ipc.data.TimeZoneModel;
import com.tools.weather.ipc.data.api.WeatherHoursModel;
import com.tools.weather.ipc.data.api.WeatherModel;
import com.tools.weather.ipc.data.apiv2.model.HourlyWeatherModel;
import com.tools.weather.ipc.data.apiv2.model.LocalModel;
import com.tools.weather.ipc.data.apiv2.model.WeatherDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class WeatherHoursModelProxy extends WeatherHoursModel {

    /**
     * Stays null if the data set was null, in which case getHourWeatherList returns null rather
     * than an empty list.
     */
    private List<HourlyWeatherModel> hourlyWeatherModels;

    public WeatherHoursModelProxy(WeatherDataSet weatherDataSet) {
        if (weatherDataSet != null) {
            this.hourlyWeatherModels = weatherDataSet.getHourlyWeatherList();
            LocalModel localModel = weatherDataSet.getLocal();
            if (localModel != null) {
                timeZoneModel = localModel.getTimeZoneModel();
            }
        }
    }

    public static WeatherHoursModel getInstance(WeatherDataSet weatherDataSet) {
        return new WeatherHoursModelProxy(weatherDataSet);
    }

    @Override
    public List<WeatherModel> getHourWeatherList() {
        if (hourlyWeatherModels == null) {
            return null;
        }
        // New wrappers are created on each call, in source order, and each receives the same
        // TimeZoneModel reference.
        List<WeatherModel> tmp = new ArrayList<>();
        for (HourlyWeatherModel hourlyWeatherModel : hourlyWeatherModels) {
            tmp.add(new WeatherHourlyModelProxy(hourlyWeatherModel, timeZoneModel));
        }
        return tmp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The list is written first, then the time zone, and the Parcel constructor reads them in
        // that order; this is the reverse of the daily proxy's order, so each class must stay
        // consistent with itself.
        dest.writeTypedList(this.hourlyWeatherModels);
        dest.writeParcelable(this.timeZoneModel, flags);
    }

    protected WeatherHoursModelProxy(Parcel in) {
        super(in);
        this.hourlyWeatherModels = in.createTypedArrayList(HourlyWeatherModel.CREATOR);
        this.timeZoneModel = in.readParcelable(TimeZoneModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<WeatherHoursModelProxy> CREATOR = new WeatherHoursModelProxyCreator();


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getVersion() {
        return 2;
    }

    /**
     * Presents one hourly entry through the general WeatherModel API, overriding only the values
     * an hourly forecast supplies.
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
            return hourlyWeatherModel != null ? hourlyWeatherModel.getTemperature() : 0f;
        }

        @Override
        public long getDt() {
            TimeZone localTimeZone = timeZoneModel != null ? timeZoneModel.getTimeZone() : null;
            // The hour string is parsed with the pattern hh a, a 12-hour clock hour followed by an
            // AM or PM marker with no date part; a null entry gives 0.
            return hourlyWeatherModel != null ? Utils.getUTCFromDateStr("hh a", hourlyWeatherModel.getTime(), localTimeZone) : 0;
        }

        @Override
        public float getRealFeelTemp() {
            return hourlyWeatherModel != null ? hourlyWeatherModel.getRealTemp() : 0f;
        }

        /**
         * Returns the stored zone as is, which may be null, unlike WeatherModelProxy, which falls
         * back to a default zone.
         */
        @Override
        public TimeZoneModel getTimeZoneModel() {
            return timeZoneModel;
        }

        @Override
        public String getWeatherDesc() {
            return hourlyWeatherModel != null ? hourlyWeatherModel.getDesc() : "";
        }

        @Override
        public int getWeatherIconID() {
            // Always maps with the daytime flag set to true, whatever the hour of the entry.
            return hourlyWeatherModel != null ? WeatherState.WeatherStateMapV2.getWeatherState(hourlyWeatherModel.getWeatherIcon(), true) : -1;
        }

    }
}
