package com.tools.weather.api.source;

import com.tools.weather.api.model.AqiModel;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.apiv3.model.location.LocationModel;

import f.na;

/**
 * weather Data source
 *
 */

public interface WeatherDataSource {

    /**
     * Each call returns a stream that emits at most one model and then completes; an empty stream
     * means no data.
     */
    na<WeatherModel> getCurrentWeather(float lat, float lon, String locationKey);

    /**
     * City variants take coordinates as well; the network source uses them instead of the city
     * name when they form a valid coordinate.
     */
    na<WeatherModel> getCurrentWeatherForCity(String city, String country, float lat, float lon, String locationKey);

    na<WeatherDailyModel> getDailyWeather(float lat, float lon, String locationKey);

    na<WeatherDailyModel> getDailyWeatherForCity(String city, String country, float lat, float lon, String locationKey);

    /**
     * The hours count is ignored by both shown implementations; the network one always asks for a
     * fixed count.
     */
    na<WeatherHoursModel> getHourlyWeather(float lat, float lon, int hours, String locationKey);

    na<WeatherHoursModel> getHourlyWeatherForCity(String city, String country, float lat, float lon, int hours, String locationKey);

    na<LocationModel> getLocation(String locationKey);

    na<LocationModel> getLocationByCoordinates(float lat, float lon, String country);

    na<TimeZoneModel> getTimeZone(float lat, float lon, String locationKey);

    na<AqiModel> getAqi(String locationKey);

    na<UvIndexModel> getUvIndex(float lat, float lon, String locationKey);

    na<WeatherDataSet> getWeatherDataSet(float lat, float lon, String locationKey);

    /**
     * The last argument is used as a country by both shown implementations, and goes into the
     * cache key.
     */
    na<WeatherDataSet> getDataSetForCity(String city, float lat, float lon, String locationKey);

}
