/*
 * Adapts the current conditions of a WeatherDataSet to the WeatherModel API. The constructor
 * copies today's sunrise, sunset and temperature range out of the forecast model into plain fields
 * and keeps references to the current-condition and local models. Getters read from these on each
 * call, turning strings into timestamps or integers and returning 0, -1, empty strings or a
 * default zone when a source is missing. Parceling stores the current-condition, local and
 * time-zone models after the superclass state.
 */
package com.tools.weather.ipc.data.apiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tools.weather.ipc.Utils;
import com.tools.weather.ipc.WeatherState;
import com.tools.weather.ipc.data.TimeZoneModel;
import com.tools.weather.ipc.data.api.WeatherModel;
import com.tools.weather.ipc.data.apiv2.model.CurrentConditionModel;
import com.tools.weather.ipc.data.apiv2.model.LocalModel;
import com.tools.weather.ipc.data.apiv2.model.WeatherDataSet;

import java.util.TimeZone;

public class WeatherModelProxy extends WeatherModel {


    private static final transient String TAG = "WeatherModelProxy";

    /**
     * Today's values, copied from the forecast model at construction; when there is no forecast
     * they keep their Java defaults, null for the strings and 0 for the temperatures.
     */
    private String sunrise;
    private String sunset;
    private float maxTemp;
    private float minTemp;

    private CurrentConditionModel currentConditionModel;

    private LocalModel localModel;

    /**
     * A null data set leaves every field at its default, so each getter returns its fallback
     * value.
     */
    public WeatherModelProxy(WeatherDataSet weatherCurrentModel) {
        if (weatherCurrentModel != null) {
            this.currentConditionModel = weatherCurrentModel.getCurrentConditions();
            this.localModel = weatherCurrentModel.getLocal();
            if (weatherCurrentModel != null && weatherCurrentModel.getForecastModel() != null) {
                this.sunrise = weatherCurrentModel.getForecastModel().getCurrentDaySunrise();
                this.sunset = weatherCurrentModel.getForecastModel().getCurrentDaySunset();
                this.maxTemp = weatherCurrentModel.getForecastModel().getCurrentMaxTemp();
                this.minTemp = weatherCurrentModel.getForecastModel().getCurrentMinTemp();
            }

            if (localModel != null) {
                // Inherited time zone used to parse the sunrise and sunset strings below.
                this.timeZoneModel = localModel.getTimeZoneModel();
            }
        }
    }

    public static WeatherModelProxy getInstance(WeatherDataSet weatherCurrentModel) {
        return new WeatherModelProxy(weatherCurrentModel);
    }


    @Override
    public long getSunset() {
        TimeZone localTimeZone = timeZoneModel != null ? timeZoneModel.getTimeZone() : null;
        // A null sunset string gives 0; otherwise the string is parsed as MM/dd/yyyy hh:mm a in
        // the location's zone, or with a null zone if none was set.
        return sunset != null ? Utils.getUTCFromDateStr("MM/dd/yyyy hh:mm a", sunset, localTimeZone) : 0;
    }

    @Override
    public long getSunrise() {
        TimeZone localTimeZone = timeZoneModel != null ? timeZoneModel.getTimeZone() : null;
        return sunrise != null ? Utils.getUTCFromDateStr("MM/dd/yyyy hh:mm a", sunrise, localTimeZone) : 0;
    }

    @Override
    public float getPressure() {
        // Scales the current pressure value by 10, so a reading of 101.3 is reported as about
        // 1013.
        return currentConditionModel != null ? currentConditionModel.getPressureValue()
                * 10 : 0f;
    }

    @Override
    public float getRealFeelTemp() {
        return currentConditionModel != null ? currentConditionModel.getRealfeelTemp() : 0f;
    }

    @Override
    public int getHumidity() {
        if (currentConditionModel != null) {
            String humidityStr = currentConditionModel.getHumidity();
            // Humidity arrives as a string: 65% becomes 65 once the percent sign is stripped, and
            // null or empty input gives 0.
            if (TextUtils.isEmpty(humidityStr)) {
                return 0;
            }
            try {
                return Integer.valueOf(humidityStr.replace("%", ""));
            } catch (Exception e) {
                return 0;
            }

        }
        return 0;
    }


    @Override
    public float getCurrentTemp() {
        return currentConditionModel != null ? currentConditionModel.getTemperature() : 0f;
    }

    @Override
    public float getUvIndexValue() {
        return currentConditionModel != null ? currentConditionModel.getUvindexValue() : 0f;
    }

    @Override
    public String getUvIndexDesc() {
        return currentConditionModel != null ? currentConditionModel.getUvindexDesc() : "";
    }

    @Override
    public int getWeatherIconID() {
        if (currentConditionModel != null) {
            // The current daylight flag chooses between the day and night icon mappings; -1 means
            // there are no current conditions.
            return WeatherState.WeatherStateMapV2.getWeatherState(currentConditionModel.getWeatherIcon(), currentConditionModel.isDaylight());
        }
        return -1;
    }

    @Override
    public String getWindDegrees() {
        return currentConditionModel != null ? currentConditionModel.getWindDirection() : "";
    }

    @Override
    public String getWeatherDesc() {
        return currentConditionModel != null ? Utils.upperText(currentConditionModel.getWeatherDesc()) : "";
    }

    @Override
    public boolean isLightDay() {
        // With no current conditions the model reports daytime.
        return currentConditionModel == null || currentConditionModel.isDaylight();
    }

    @Override
    public float getWindSpeed() {
        return currentConditionModel != null ? Utils.kmh2ms(currentConditionModel.getWindSpeed()) : 0f;
    }

    @Override
    public String getCountry() {
        return localModel != null ? localModel.getCountry() : "";
    }


    @Override
    public String getCity() {
        // A non-empty inherited cityName takes precedence over the city from the local model.
        if (!TextUtils.isEmpty(cityName)) {
            return cityName;
        }
        return localModel != null ? localModel.getCity() : "";
    }

    @Override
    public TimeZoneModel getTimeZoneModel() {
        // Reads the zone from the local model instead of the timeZoneModel field, and falls back
        // to TimeZoneModel.getDefaultTimeZone when there is no local model.
        return localModel != null ? localModel.getTimeZoneModel() : TimeZoneModel.getDefaultTimeZone();
    }

    @Override
    public float getTempMin() {
        // Returns the value copied at construction, which is 0 if the forecast model was missing.
        return minTemp;
    }

    @Override
    public float getTempMax() {
        return maxTemp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: current conditions, then local model, then
        // time zone.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.currentConditionModel, flags);
        dest.writeParcelable(this.localModel, flags);
        dest.writeParcelable(this.timeZoneModel, flags);
    }

    protected WeatherModelProxy(Parcel in) {
        super(in);
        this.currentConditionModel = in.readParcelable(CurrentConditionModel.class.getClassLoader());
        this.localModel = in.readParcelable(LocalModel.class.getClassLoader());
        this.timeZoneModel = in.readParcelable(TimeZoneModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<WeatherModelProxy> CREATOR = new WeatherModelProxyCreator();

    @Override
    public int getVersion() {
        return 2;
    }
}
