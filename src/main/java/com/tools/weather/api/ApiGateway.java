/*
 * Declares the HTTP requests the weather code makes, each returning an RxJava 1 Observable that
 * Retrofit fills from the response body. Paths are relative, so each resolves against the base URL
 * of the Retrofit instance; ApiConfig.rewrite can move a full URL onto the configured base. Keys
 * go in per call as query values named appid, key or apikey depending on the endpoint. The units
 * and lang strings are sent as given.
 */
package com.tools.weather.api;

import com.tools.weather.api.model.AqiModel;
import com.tools.weather.api.model.GoCityModelList;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.UpdateModel;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherSearchResult;
import com.tools.weather.api.model.WrapData;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the OpenWeatherMap-shaped gateway (current, forecasts, city search, UV) and
 * of the app maker's own server (city search, time zone, update check), plus the air quality feed.
 */
public interface ApiGateway {

    /**
     * The coordinates variant of the current-weather request; fetchCurrentByCity hits the same
     * path with q in place of lat and lon.
     */
    @GET("data/2.5/weather")
    Observable<WeatherModel> fetchCurrent(@Query("lat") float lat, @Query("lon") float lon,
                                          @Query("units") String units, @Query("appid") String key,
                                          @Query("lang") String lang);

    /** q is "city" or "city,country". */
    @GET("data/2.5/weather")
    Observable<WeatherModel> fetchCurrentByCity(@Query("q") String query, @Query("units") String units,
                                                @Query("appid") String key, @Query("lang") String lang);

    /**
     * cnt is the number of forecast days requested; here the count comes before units.
     */
    @GET("data/2.5/forecast/daily")
    Observable<WeatherDailyModel> fetchDaily(@Query("lat") float lat, @Query("lon") float lon,
                                             @Query("cnt") int count, @Query("units") String units,
                                             @Query("appid") String key, @Query("lang") String lang);

    /**
     * Same path as fetchDaily, with q in place of the coordinates and the count first.
     */
    @GET("data/2.5/forecast/daily")
    Observable<WeatherDailyModel> fetchDailyByCity(@Query("q") String query, @Query("cnt") int count,
                                                   @Query("units") String units, @Query("appid") String key,
                                                   @Query("lang") String lang);

    /**
     * Here the key comes before the count, unlike in fetchDaily. Units and key are both strings,
     * so swapped arguments still compile and only fail at the server.
     */
    @GET("data/2.5/forecast")
    Observable<WeatherHoursModel> fetchHourly(@Query("lat") float lat, @Query("lon") float lon,
                                              @Query("units") String units, @Query("appid") String key,
                                              @Query("cnt") int count, @Query("lang") String lang);

    @GET("data/2.5/forecast")
    Observable<WeatherHoursModel> fetchHourlyByCity(@Query("q") String query, @Query("units") String units,
                                                    @Query("appid") String key, @Query("cnt") int count,
                                                    @Query("lang") String lang);

    /**
     * type and mode are sent to the server as given; the answer is parsed into
     * WeatherSearchResult, the JSON shape GoCityModelList also uses.
     */
    @GET("data/2.5/find")
    Observable<WeatherSearchResult> queryCity(@Query("q") String query, @Query("type") String type,
                                              @Query("mode") String mode, @Query("appid") String key,
                                              @Query("lang") String lang);

    /**
     * Search on the app server: the version float goes as v and no key is sent.
     */
    @GET("city/search")
    Observable<GoCityModelList> searchCity(@Query("q") String query, @Query("lang") String lang,
                                           @Query("v") float version);

    /**
     * The TimeZoneModel arrives inside a WrapData envelope, and the key goes as key, not appid.
     */
    @GET("timezone")
    Observable<WrapData<TimeZoneModel>> fetchTimeZone(@Query("lat") float lat, @Query("lon") float lon,
                                                      @Query("key") String key);

    /** latLon is "intLat,intLon". */
    @GET("v3/uvi/{latlon}/current.json")
    Observable<UvIndexModel> fetchUvIndex(@Path("latlon") String latLon, @Query("appid") String key);

    /**
     * locationKey fills the path segment and the key goes as apikey.
     */
    @GET("airquality/v1/observations/{locationKey}.json")
    Observable<AqiModel> fetchAqi(@Path("locationKey") String locationKey, @Query("apikey") String key);

    /**
     * Only the app identifier is sent; the result is wrapped in WrapData, as in fetchTimeZone.
     */
    @GET("app/update")
    Observable<WrapData<UpdateModel>> checkUpdate(@Query("app") String app);
}
