/*
 * Declares Retrofit GET calls that each return an RxJava Observable of WeatherDataSet. Each call
 * looks up data either by latitude and longitude with a language or by a location string, and
 * always sends a metric flag. The relative variants resolve against the Retrofit base URL, while
 * the absolute ones ignore it.
 */
package com.tools.weather.api2;

import com.tools.weather.apiv2.model.WeatherDataSet;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
  @GET("weather-data.asp") Observable<WeatherDataSet> fetchByLatLonRelative(@Query("slat") float latitude,
      @Query("slon") float longitude, @Query("language") String language,
      @Query("metric") int metrics);

  @GET("weather-data.asp") Observable<WeatherDataSet> fetchByLocationRelative(
      @Query("location") String location, @Query("metric") int metrics);

  @GET("http://accuwxturbo.accu-weather.com/widget/accuwxturbo/weather-data.asp")
  Observable<WeatherDataSet> fetchByLatLon(@Query("slat") float latitude, @Query("slon") float longitude,
      @Query("language") String language, @Query("metric") int metrics);

  @GET("http://accuwxturbo.accu-weather.com/widget/accuwxturbo/weather-data.asp")
  Observable<WeatherDataSet> fetchByLocation(@Query("location") String location,
      @Query("metric") int metrics);
}
