/*
 * Defines the read contract that CacheWeatherDataSource and NetworkWeatherDataSource both
 * implement. A caller can ask either one with the same arguments and, through matching cache keys,
 * get what the network last stored.
 */
package com.tools.weather.api.source;

import com.tools.weather.api.model.AqiModel;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.apiv3.model.location.LocationModel;

import rx.Observable;

/**
 * weather Data source
 *
 */

public interface WeatherDataSource {

    Observable<WeatherModel> getCurrentWeather(float lat, float lon, String locationKey);

    Observable<WeatherModel> getCurrentWeatherForCity(String city, String country, float lat, float lon, String locationKey);

    Observable<WeatherDailyModel> getDailyWeather(float lat, float lon, String locationKey);

    Observable<WeatherDailyModel> getDailyWeatherForCity(String city, String country, float lat, float lon, String locationKey);

    /**
     * Both implementations ignore hours, and the network one always requests 8 entries.
     */
    Observable<WeatherHoursModel> getHourlyWeather(float lat, float lon, int hours, String locationKey);

    Observable<WeatherHoursModel> getHourlyWeatherForCity(String city, String country, float lat, float lon, int hours, String locationKey);

    Observable<LocationModel> getLocation(String locationKey);

    Observable<LocationModel> getLocationByCoordinates(float lat, float lon, String country);

    /**
     * The third argument is sent to the time-zone API and is also the last part of the cache key.
     */
    Observable<TimeZoneModel> getTimeZone(float lat, float lon, String locationKey);

    Observable<AqiModel> getAqi(String locationKey);

    Observable<UvIndexModel> getUvIndex(float lat, float lon, String locationKey);

    Observable<WeatherDataSet> getWeatherDataSet(float lat, float lon, String locationKey);

    /**
     * Despite its name, both implementations use the last argument as a country code: in cache
     * keys, and in the network one also in coordinate requests.
     */
    Observable<WeatherDataSet> getDataSetForCity(String city, float lat, float lon, String locationKey);

}
